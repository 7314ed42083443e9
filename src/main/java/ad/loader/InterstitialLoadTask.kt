package ad.loader

import android.app.Activity
import progression.InterstitialAd
import progression.PreloadInterstitialAd as InterstitialLoader
import progression.InterstitialAdRenderer as InterstitialRenderer

/**
 * 插页广告加载 Task：加载 → 回调 → 渲染
 */
internal class InterstitialLoadTask(
    private val loader: InterstitialLoader,
    private val activity: Activity,
    private val onLoaded: (InterstitialAd) -> Unit,
    private val renderer: InterstitialRenderer,
    private val callback: InterstitialAdCallback,
    private val onEmpty: () -> Unit,
) {
    suspend fun run() {
        when (val result = loader.load(activity)) {
            is AdResult.Success -> {
                // Throws ClassCastException if the loader returns a type other than
                // InterstitialAd.
                val ad = result.ad as InterstitialAd
                // onLoaded runs before render, so the caller holds the ad before
                // InterstitialAdCallback events. Every error ends in onEmpty.
                onLoaded(ad)
                renderer.render(ad, callback)
            }
            is AdResult.Error -> onEmpty()
        }
    }
}
