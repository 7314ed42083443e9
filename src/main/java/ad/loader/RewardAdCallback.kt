/*
 * Reward-ad callback that turns ad events into the caller's lambdas on the activity's UI thread. A
 * show runs the show lambda, and a cancel runs the close lambda. Finishing the ad triggers
 * nothing, so the status report decides between reward and invalid.
 */
package ad.loader

import android.app.Activity
import ad.loader.AdCallback.AdCallbackLogs

class RewardAdCallback(
    private val activity: Activity,
    private val onShowCallback: () -> Unit,
    private val onCloseCallback: () -> Unit,
    private val onInvalidCallback: (Int) -> Unit
) : ExtendedAdCallback {

    /**
     * Show failure is only logged; no callback fires, unlike LocalSplashAdCallback.
     */
    override fun onAdShowFail(code: Int, message: String?) {
        AdCallbackLogs.logAdShowFail(code, message)
    }

    /**
     * Status 200 runs onCloseCallback as the reward path; any other code, such as 500, is passed
     * to onInvalidCallback.
     */
    override fun onStatus(code: Int) {
        activity.runOnUiThread(
            RewardRunnable(
                code = code,
                onReward = onCloseCallback,
                onInvalid = onInvalidCallback
            )
        )
    }

    override fun onAdClicked(ad: Ad) {
        AdCallbackLogs.logAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {}

    override fun onCancel() {
        activity.runOnUiThread(onCloseCallback)
    }

    override fun onAdShow(ad: Ad, extra: Int, detail: Int) {
        activity.runOnUiThread(onShowCallback)
    }
}
