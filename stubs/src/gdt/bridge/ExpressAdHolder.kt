// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): its holder of a native express ad.
package gdt.bridge

import android.view.ViewGroup
import com.qq.e.ads.nativ.NativeExpressADView

class ExpressAdHolder(@JvmField val expressAd: NativeExpressADView?) {
    /** Puts the ad's view into [container] and renders it. */
    fun render(container: ViewGroup) {
        val view = expressAd ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        container.addView(view)
        view.render()
    }
}
