// Stand-in for the maker's ad SDK splash ad loader (SDK internal splash.SplashAdLoader): no ad network here.
package splash

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity
import android.widget.FrameLayout

/** Answers "no ad" at once, so the splash screen goes on. */
class SplashAdLoader(val showSkipWithProgress: Boolean, val adContainer: FrameLayout) : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Error(-1, "no ad")
}
