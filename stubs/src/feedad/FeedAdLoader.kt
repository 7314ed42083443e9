// Stand-in for the maker's ad SDK feed ad loader (SDK internal feedad.FeedAdLoader): no ad network here.
package feedad

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity

/** Answers "no ad" at once, so the caller's finish hook runs. */
class FeedAdLoader(val width: Int) : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Error(-1, "no ad")
}
