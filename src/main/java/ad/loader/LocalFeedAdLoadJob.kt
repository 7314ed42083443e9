/*
 * Loads one feed ad for an activity inside a coroutine. On success it hands the ad first to
 * onLoaded and then to the renderer with the given callback; an error result only triggers
 * onFailed.
 */
package ad.loader

import android.app.Activity
import feedad.LocalFeedAd
import feedad.LocalFeedAdLoader

/**
 * 피드 광고를 로드하고 렌더링하는 작업 단위입니다.
 */
public class LocalFeedAdLoadJob(
    private val loader: LocalFeedAdLoader,
    private val activity: Activity,
    private val onLoaded: (ad: LocalFeedAd) -> Unit,
    private val renderer: AdRenderer,
    private val listener: AdCallback,
    private val onFailed: () -> Unit,
) {
    /**
     * 광고를 로드하고 성공 시 렌더러에 전달합니다.
     */
    public suspend fun load() {
        val result = loader.load(activity)
        when (result) {
            is AdResult.Success -> {
                // The cast throws ClassCastException if a success result holds some other ad type.
                val ad = result.ad as LocalFeedAd
                onLoaded.invoke(ad)
                renderer.render(ad, listener)
            }

            is AdResult.Error -> onFailed.invoke()
        }
    }
}
