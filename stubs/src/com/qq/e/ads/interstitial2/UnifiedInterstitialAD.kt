// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the interstitial ad. There is no ad network here: a load answers "no ad".
package com.qq.e.ads.interstitial2

import android.app.Activity
import com.qq.e.ads.LiteAbstractAD
import com.qq.e.ads.cfg.VideoOption
import com.qq.e.comm.util.AdError

class UnifiedInterstitialAD(
    val activity: Activity,
    val posId: String?,
    private val listener: UnifiedInterstitialADListener?,
) : LiteAbstractAD() {
    var videoOption: VideoOption? = null
    var maxVideoDuration = 0
    var minVideoDuration = 0

    fun loadAD() {
        listener?.onNoAD(AdError(5004, "no ad"))
    }
}
