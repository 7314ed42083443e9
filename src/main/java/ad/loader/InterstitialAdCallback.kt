/*
 * Turns interstitial ad events into two caller hooks. Show and finish are posted to the activity's
 * UI thread; show failures and clicks are only logged.
 */
package ad.loader

import android.app.Activity

internal class InterstitialAdCallback(
    private val activity: Activity,
    private val onShownCallback: () -> Unit,
    private val onFinishedCallback: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLogs.logAdShowFail(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLogs.logAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
        // runOnUiThread runs the hook at once when already on the main thread, and otherwise posts
        // it there.
        activity.runOnUiThread { onFinishedCallback.invoke() }
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        // The logged size is always 0 by 0, whatever width and height arrive.
        AdCallback.AdCallbackLogs.logAdShow(ad, 0, 0)
        activity.runOnUiThread { onShownCallback.invoke() }
    }
}
