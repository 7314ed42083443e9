// Stand-in for the maker's ad SDK splash ad renderer (SDK internal splash.SplashAdRenderer).
package splash

import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.widget.FrameLayout

/** No splash ad is ever loaded here, so there is nothing to show: the ad ends at once. */
class SplashAdRenderer(val adContainer: FrameLayout) : AdRenderer {
    override fun render(ad: Ad, callback: AdCallback) {
        callback.onAdFinished(ad)
    }
}
