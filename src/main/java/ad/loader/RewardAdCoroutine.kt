/*
 * Suspends while the loader fetches a reward ad, then renders it with the listener. A load error
 * with code 200 goes to onSuccess, and any other code goes to onError.
 */
package ad.loader

import android.app.Activity
import reward.RewardAd

suspend fun rewardAdCoroutine(
    loader: AdLoader,
    activity: Activity,
    container: AdRenderer,
    listener: RewardAdCallback,
    onSuccess: () -> Unit,
    onError: (Int) -> Unit
) {
    when (val res = loader.load(activity)) {
        is AdResult.Success -> {
            container.render(res.ad as RewardAd, listener)
        }

        is AdResult.Error -> {
            // 错误码 200 按成功处理
            if (res.code == 200) {
                onSuccess()
            } else {
                onError(res.code)
            }
        }
    }
}
