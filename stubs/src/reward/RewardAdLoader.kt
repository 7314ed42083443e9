// Stand-in for the maker's ad SDK reward video loader (SDK internal reward.RewardAdLoader): no ad network here.
package reward

import ad.loader.AdLoader
import ad.loader.AdResult
import android.app.Activity

/** Always has a reward video ready; [RewardAdRenderer] reports it as watched to the end. */
class RewardAdLoader : AdLoader {
    override suspend fun load(activity: Activity): AdResult = AdResult.Success(RewardAd())
}
