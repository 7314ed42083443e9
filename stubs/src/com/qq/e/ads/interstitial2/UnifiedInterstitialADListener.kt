// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the interstitial ad listener.
package com.qq.e.ads.interstitial2

import com.qq.e.comm.util.AdError

interface UnifiedInterstitialADListener {
    fun onADClicked()
    fun onADClosed()
    fun onADExposure()
    fun onADLeftApplication()
    fun onADOpened()
    fun onADReceive()
    fun onNoAD(adError: AdError?)
    fun onRenderFail()
    fun onRenderSuccess()
    fun onVideoCached()
}
