// Stand-in for the maker's ad SDK house splash ad (SDK internal splash.LocalSplashAd).
package splash

import ad.loader.Ad

class LocalSplashAd : Ad
