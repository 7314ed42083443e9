// Stand-in for Tencent GDT (com.qq.e.union:union, not served): the native ad event listener.
package com.qq.e.ads.nativ

import com.qq.e.comm.util.AdError

interface NativeADEventListener {
    fun onADExposed()
    fun onADClicked()
    fun onADError(error: AdError?)
    fun onADStatusChanged()
}
