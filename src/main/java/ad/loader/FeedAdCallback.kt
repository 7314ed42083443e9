/*
 * Passes ad events to the caller: a show runs onRender with the ad's size, then tells the
 * listener. A finish runs onDismiss, then tells the listener; clicks and show failures are only
 * logged.
 */
package ad.loader

/**
 * 广告展示回调实现
 */
class FeedAdCallback(
    private val onRender: (Ad, Int, Int) -> Unit,
    private val adListener: AdListener,
    private val onDismiss: () -> Unit,
) : AdCallback {

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        onRender(ad, width, height)
        adListener.onShown(ad)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLogs.logAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
        onDismiss()
        adListener.onFinished(ad)
    }

    override fun onAdShowFail(code: Int, msg: String?) {
        AdCallback.AdCallbackLogs.logAdShowFail(code, msg)
    }
}
