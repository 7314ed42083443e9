// Stand-in for the maker's ad SDK house reward video ad (SDK internal reward.LocalRewardAd).
package reward

import ad.loader.Ad

class LocalRewardAd(val videoBean: VideoBean) : Ad {
    data class VideoBean(
        var videoUrl: String? = null,
        var jumpType: Int = 0,
        var jumpUrl: String? = null,
        var imgUrl: String? = null,
    )
}
