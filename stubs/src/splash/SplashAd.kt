// Stand-in for the maker's ad SDK splash ad (SDK internal splash.SplashAd, not in the tree).
package splash

import ad.loader.Ad

class SplashAd : Ad
