// Stand-in for the maker's ad SDK house interstitial ad (SDK internal, imported as progression.LocalInterstitialAd).
package progression

import ad.loader.Ad
import com.ralterix.android.ad.repository.model.InsertBean

class LocalInterstitialAd(val adData: InsertBean) : Ad
