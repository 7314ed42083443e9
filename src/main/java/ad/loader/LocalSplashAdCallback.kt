/*
 * Splash-ad callback that logs show failures, clicks and shows, and forwards events to the
 * supplied lambdas on the activity's UI thread.
 */
package ad.loader

import android.app.Activity
import ad.loader.AdCallback.AdCallbackLogs

class LocalSplashAdCallback(
    private val activity: Activity,
    /** 广告展示时回调 */
    private val onShowCallback: () -> Unit,
    /** 广告展示失败或结束时回调 */
    private val onCloseCallback: () -> Unit
) : AdCallback {

    override fun onAdShowFail(code: Int, message: String?) {
        AdCallbackLogs.logAdShowFail(code, message)
        // A failed show ends the splash the same way a finished ad does, so the caller gets one
        // close path for both outcomes.
        activity.runOnUiThread(onCloseCallback)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallbackLogs.logAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
        activity.runOnUiThread(onCloseCallback)
    }

    override fun onAdShow(ad: Ad, extra: Int, detail: Int) {
        AdCallbackLogs.logAdShow(ad, 0, 0)
        activity.runOnUiThread(onShowCallback)
    }
}
