// Stand-in for the maker's ad SDK house interstitial renderer (SDK internal, imported as progression.LocalInterstitialAdRenderer).
package progression

import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.app.Activity

/** No house ad is ever loaded here, so there is nothing to show: the ad ends at once. */
class LocalInterstitialAdRenderer(val activity: Activity) : AdRenderer {
    override fun render(ad: Ad, callback: AdCallback) {
        callback.onAdFinished(ad)
    }
}
