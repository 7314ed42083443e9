/*
 * Passes feed ad events to a caller hook and an AdListener on the thread that delivers them. On
 * show, the size goes to onRendered before renderer.onShown. On finish, onClosed runs before
 * renderer.onFinished. Failures and clicks are only logged.
 */
package ad.loader

internal class LocalFeedAdCallback(
    private val onRendered: (ad: Ad, width: Int, height: Int) -> Unit,
    private val renderer: AdListener,
    private val onClosed: () -> Unit,
) : AdCallback {
    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLogs.logAdShowFail(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLogs.logAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
        onClosed.invoke()
        renderer.onFinished(ad)
    }

    override fun onAdShow(
        ad: Ad,
        width: Int,
        height: Int,
    ) {
        onRendered.invoke(ad, width, height)
        renderer.onShown(ad)
    }
}
