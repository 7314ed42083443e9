// Stand-in for the maker's ad SDK reward video player (SDK internal reward.RewardAdRenderer): no video is played.
package reward

import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import ad.loader.ExtendedAdCallback
import android.app.Activity

/** The video counts as shown and watched to the end: status 200 grants the reward, then the ad ends. */
class RewardAdRenderer(val activity: Activity) : AdRenderer {
    override fun render(ad: Ad, callback: AdCallback) {
        callback.onAdShow(ad, 0, 0)
        (callback as ExtendedAdCallback).onStatus(200)
        callback.onAdFinished(ad)
    }
}
