/*
 * Loads one splash ad inside a coroutine. A success passes the ad to onLoaded and then renders it
 * with listener; an error only calls onFailed.
 */
package ad.loader

import android.app.Activity
import splash.LocalSplashAd
import splash.LocalSplashAdLoader

/**
 * 스플래시 광고를 로드하고 렌더링하는 작업 단위입니다.
 */
public class LocalSplashLoadJob(
    private val loader: LocalSplashAdLoader,
    private val activity: Activity,
    private val onLoaded: (ad: LocalSplashAd) -> Unit,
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
                // The cast throws ClassCastException if the loader's success result holds a
                // different ad type.
                val ad = result.ad as LocalSplashAd
                // onLoaded runs before render, so the caller has the ad before the renderer
                // starts.
                onLoaded.invoke(ad)
                renderer.render(ad, listener)
            }

            is AdResult.Error -> onFailed.invoke()
        }
    }
}
