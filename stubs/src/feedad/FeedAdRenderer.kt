// Stand-in for the maker's ad SDK feed ad renderer (SDK internal feedad.FeedAdRenderer).
package feedad

import ad.loader.Ad
import ad.loader.AdCallback
import ad.loader.AdRenderer
import android.app.Activity
import android.view.ViewGroup

/** No network ad is ever loaded here, so there is nothing to draw: the ad ends at once. */
class FeedAdRenderer(val adContainer: ViewGroup, val activity: Activity) : AdRenderer {
    override fun render(ad: Ad, callback: AdCallback) {
        callback.onAdFinished(ad)
    }
}
