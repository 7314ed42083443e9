// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): its native and banner ad holders.
package gdt.bridge

import android.util.SparseArray
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.pi.LADI
import java.util.function.Function

class NativeAdapter(@JvmField val loader: Loader) {
    /** The mediation SDK's side of a load: its bidding mode and where the result goes. */
    interface Loader {
        fun isClientBidding(): Boolean

        fun isMultiBidding(): Boolean

        fun notifyAdSuccess(ad: Any, gmAd: Function<SparseArray<Any>, Any?>?)

        fun notifyAdFailed(code: Int, message: String?)
    }

    open class AdHolder {
        @JvmField var mGMAd: Function<SparseArray<Any>, Any?>? = null
        private var cpm = 0.0
        private var cpmLevel: String? = null

        fun getCpm(): Double = cpm

        fun setCpm(value: Double) {
            cpm = value
        }

        fun setCpmLevel(level: String?) {
            cpmLevel = level
        }

        fun getValue(): Any? = cpmLevel ?: cpm
    }

    class NativeAd(@JvmField val adData: LADI?) : AdHolder()

    class BannerAd(@JvmField val adapter: NativeAdapter, @JvmField val bannerView: UnifiedBannerView?) : AdHolder() {
        @JvmField var notified = false

        /** Whether the banner is ready to show. */
        fun getState(): Boolean = bannerView?.isValid() == true
    }
}
