// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): its interstitial ad holder.
package gdt.bridge

import android.app.Activity
import android.content.Context
import com.qq.e.ads.LiteAbstractAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener

class InterstitialAd(val posId: String?, val listener: UnifiedInterstitialADListener?) {
    @JvmField var interstitialAd: LiteAbstractAD? = null

    /** Creates the GDT interstitial for [context] (an Activity) and loads it. */
    fun load(context: Context) {
        val activity = context as? Activity ?: return
        val ad = UnifiedInterstitialAD(activity, posId, listener)
        interstitialAd = ad
        ad.loadAD()
    }
}
