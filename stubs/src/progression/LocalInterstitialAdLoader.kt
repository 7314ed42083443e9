// Stand-in for the maker's ad SDK house interstitial loader (SDK internal, imported as progression.LocalInterstitialAdLoader).
package progression

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity

/** Answers "no ad" at once, so the caller's finish hook runs. */
class LocalInterstitialAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Error(-1, "no ad")
}
