// Stand-in for the maker's ad SDK reward video ad (SDK internal reward.RewardAd, not in the tree).
package reward

import ad.loader.Ad

class RewardAd : Ad
