// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the banner ad view. No banner is ever loaded here.
package com.qq.e.ads.banner2

import android.content.Context
import android.widget.FrameLayout
import com.qq.e.comm.pi.IBidding

open class UnifiedBannerView(context: Context) : FrameLayout(context), IBidding {
    open fun isValid(): Boolean = false

    open fun getECPM(): Int = -1

    open fun getECPMLevel(): String = ""

    override fun sendWinNotification(price: Int) {}

    override fun sendLossNotification(price: Int, reason: Int, adnId: String?) {}
}
