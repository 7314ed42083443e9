// Stand-in for the maker's ad SDK house feed ad loader (SDK internal feedad.LocalFeedAdLoader): no ad server here.
package feedad

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity

/** Answers "no ad" at once, so the caller's finish hook runs. */
class LocalFeedAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Error(-1, "no ad")
}
