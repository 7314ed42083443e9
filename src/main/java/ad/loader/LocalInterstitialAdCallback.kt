package ad.loader

/**
 * Unlike InterstitialAdCallback, both hooks run on whatever thread delivers the event, and the size is
 * dropped on show.
 */
internal class LocalInterstitialAdCallback(val onRendered: () -> Unit, val onClosed: () -> Unit) : AdCallback {
    override fun onAdShowFail(code: Int, message: String?) {
        AdCallback.AdCallbackLogs.logAdShowFail(code, message)
    }

    override fun onAdClicked(ad: Ad) {
        AdCallback.AdCallbackLogs.logAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
        onClosed.invoke()
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        onRendered.invoke()
    }
}
