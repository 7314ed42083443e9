/*
 * Loads one reward ad in a coroutine and shows it through launcher with listener. It has no
 * onLoaded hook, so the caller never receives the ad object. An error result is split by its code.
 */
package ad.loader

import android.app.Activity
import reward.LocalRewardAd
import reward.LocalRewardAdLoader

/**
 * 보상형 광고를 로드하고 표시하는 작업 단위입니다.
 */
public class LocalRewardLoadJob(
    private val loader: LocalRewardAdLoader,
    private val activity: Activity,
    private val launcher: AdRenderer,
    private val listener: AdCallback,
    private val onRewarded: () -> Unit,
    private val onFailed: (code: Int) -> Unit,
) {
    /**
     * 광고를 로드하고 성공 시 렌더러로 표시합니다. 실패 코드가 200이면 onRewarded를 호출합니다.
     */
    public suspend fun load() {
        val result = loader.load(activity)
        when (result) {
            is AdResult.Success -> {
                val ad = result.ad as LocalRewardAd
                launcher.render(ad, listener)
            }

            is AdResult.Error -> {
                // An error code of 200 runs onRewarded, just like a reward. Any other code, such
                // as 500, becomes onFailed(500).
                when (val code = result.code) {
                    200 -> onRewarded.invoke()
                    else -> onFailed.invoke(code)
                }
            }
        }
    }
}
