// Stand-in for the maker's ad SDK interstitial loader (SDK internal, imported as progression.PreloadInterstitialAd): no ad network here.
package progression

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity

/** Answers "no ad" at once, so the caller's finish hook runs. */
class PreloadInterstitialAd : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Error(-1, "no ad")
}
