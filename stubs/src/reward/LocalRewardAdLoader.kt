// Stand-in for the maker's ad SDK house reward video loader (SDK internal reward.LocalRewardAdLoader): no ad server here.
package reward

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity

/** Has no house video to play: answers error 200, which grants the reward without an ad. */
class LocalRewardAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Error(200, "no ad, reward granted")
}
