// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): its event dispatchers and ad holders.
package app.ads2

import android.util.SparseArray
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.nativ.NativeExpressADView
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Function

class RewardDispatcher {
    @JvmField var eventListener: Function<SparseArray<Any>, Any?>? = null
}

class NativeAdDispatcher {
    @JvmField var eventListener: Function<SparseArray<Any>, Any?>? = null

    /** Tells the mediation SDK the ad was clicked (event 60004). */
    fun notifyClicked() {
        val listener = eventListener ?: return
        val array = SparseArray<Any>()
        array.put(-99999987, 60004)
        array.put(-99999985, Void::class.java)
        listener.apply(array)
    }
}

class InterstitialAdWrapper {
    @JvmField var ad: UnifiedInterstitialAD? = null
    @JvmField var callback: Function<SparseArray<Any>, Any?>? = null
}

class NativeAdManager {
    @JvmField val adViews = ConcurrentHashMap<NativeExpressADView, Any>()
}
