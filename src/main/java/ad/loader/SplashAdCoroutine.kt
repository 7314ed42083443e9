/*
 * Suspends for a splash-ad load. On success it gives the ad to onLoaded before rendering it with
 * the callback; on any error it calls onError without the code.
 */
package ad.loader

import android.app.Activity
import splash.SplashAd

suspend fun splashAdCoroutine(
    loader: AdLoader,
    activity: Activity,
    onLoaded: (SplashAd) -> Unit,
    renderer: AdRenderer,
    callback: AdCallbackImpl,
    onError: () -> Unit
) {
    when (val res = loader.load(activity)) {
        is AdResult.Success -> {
            val ad = res.ad as SplashAd
            onLoaded(ad)
            renderer.render(ad, callback)
        }
        is AdResult.Error -> onError()
    }
}
