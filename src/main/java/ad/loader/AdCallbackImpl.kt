/*
 * Turns ad events into the two caller lambdas on the UI thread. A show failure and a normal finish
 * both end in onAdFinished, while clicks only log.
 */
package ad.loader

import android.app.Activity

/**
 * 广告回调实现，通过构造函数注入 [activity]、[onAdShow]、[onAdFinished]，
 * 在 UI 线程上将广告事件回调给调用方。
 */
class AdCallbackImpl(
    private val activity: Activity,
    private val onAdShow: () -> Unit,
    private val onAdFinished: () -> Unit,
) : AdCallback {

    override fun onAdShowFail(code: Int, message: String?) {
        super.onAdShowFail(code, message)
        activity.runOnUiThread { onAdFinished.invoke() }
    }

    override fun onAdClicked(ad: Ad) {
        super.onAdClicked(ad)
    }

    override fun onAdFinished(ad: Ad) {
        activity.runOnUiThread { onAdFinished.invoke() }
    }

    override fun onAdShow(ad: Ad, width: Int, height: Int) {
        super.onAdShow(ad, width, height)
        // TaskRunnable with kind 0 simply invokes onAdShow.
        activity.runOnUiThread(TaskRunnable(0, onAdShow))
    }
}
