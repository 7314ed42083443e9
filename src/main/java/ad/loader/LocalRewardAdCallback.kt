/*
 * Maps reward ad events onto two outcomes. Status 200 and onCancel both call onRewarded; any other
 * status goes to onFailed. Show, click and show-fail events are only logged, and finishing does
 * nothing.
 */
package ad.loader

internal class LocalRewardAdCallback(val onRewarded: () -> Unit, val onFailed: (code: Int) -> Unit) : ExtendedAdCallback {
    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLogs.logAdShowFail(code, message)
    }

    override fun onStatus(status: Int) {
        when (status) {
            // For example, status 200 rewards, while status 404 calls onFailed(404).
            200 -> onRewarded.invoke()
            else -> onFailed.invoke(status)
        }
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLogs.logAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        AdCallback.AdCallbackLogs.logAdShow(ad, width, height)
    }

    override fun onCancel() {
        onRewarded.invoke()
    }
}
