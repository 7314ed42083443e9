// Stand-in for the maker's ad SDK house splash ad loader (SDK internal splash.LocalSplashAdLoader): no ad server here.
package splash

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity

/** Answers "no ad" at once, so the splash screen goes on. */
class LocalSplashAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Error(-1, "no ad")
}
