// Stand-in for Tencent GDT (com.qq.e.union:union, not served): a native express ad's view. No ad is ever loaded here, so none has data.
package com.qq.e.ads.nativ

import android.content.Context
import android.widget.FrameLayout
import com.qq.e.comm.pi.AdData
import com.qq.e.comm.pi.LADI

open class NativeExpressADView(context: Context) : FrameLayout(context), LADI {
    private var mediaListener: NativeExpressMediaListener? = null
    private var bidECPM = 0

    open fun getBoundData(): AdData? = null

    fun setMediaListener(listener: NativeExpressMediaListener?) {
        mediaListener = listener
    }

    fun setBidECPM(ecpm: Int) {
        bidECPM = ecpm
    }

    open fun render() {}

    open fun destroy() {}

    override fun isValid(): Boolean = false

    override fun getExtraInfo(): Map<String, Any?>? = null

    override fun sendWinNotification(price: Int) {}

    override fun sendLossNotification(price: Int, reason: Int, adnId: String?) {}
}
