// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the banner ad listener.
package com.qq.e.ads.banner2

import com.qq.e.comm.util.AdError

interface UnifiedBannerADListener {
    fun onADReceive()
    fun onNoAD(adError: AdError?)
    fun onADClicked()
    fun onADExposure()
    fun onADClosed()
    fun onADLeftApplication()
}
