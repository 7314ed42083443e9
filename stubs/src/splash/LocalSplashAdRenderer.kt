// Stand-in for the maker's ad SDK house splash ad renderer (SDK internal splash.LocalSplashAdRenderer).
package splash

import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.app.Activity
import android.widget.FrameLayout

/** No house splash ad is ever loaded here, so there is nothing to show: the ad ends at once. */
class LocalSplashAdRenderer(val activity: Activity, val adContainer: FrameLayout) : AdRenderer {
    override fun render(ad: Ad, callback: AdCallback) {
        callback.onAdFinished(ad)
    }
}
