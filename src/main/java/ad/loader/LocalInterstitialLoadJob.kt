/*
 * Loads one interstitial ad inside a coroutine. A success result is passed to onLoaded and then
 * rendered with listener; an error calls onFailed with no code.
 */
package ad.loader

import android.app.Activity
import progression.LocalInterstitialAd
import progression.LocalInterstitialAdLoader

/**
 * 전면 광고를 로드하고 렌더링하는 작업 단위입니다.
 */
public class LocalInterstitialLoadJob(
    private val loader: LocalInterstitialAdLoader,
    private val activity: Activity,
    private val onLoaded: (ad: LocalInterstitialAd) -> Unit,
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
                val ad = result.ad as LocalInterstitialAd
                // The caller gets the ad through onLoaded before render starts, so it holds the ad
                // before any listener event can fire.
                onLoaded.invoke(ad)
                renderer.render(ad, listener)
            }

            is AdResult.Error -> onFailed.invoke()
        }
    }
}
