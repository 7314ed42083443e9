// Stand-in for the maker's ad SDK interstitial ad (SDK internal, imported as progression.InterstitialAd).
package progression

import ad.loader.Ad

class InterstitialAd : Ad
