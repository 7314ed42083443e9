// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): its log of an int value.
package debug

import android.util.Log

object DebugLog {
    @JvmStatic
    fun logInt(message: String, value: Int) {
        Log.i("TTMediationSDK_GDT", message + value)
    }
}
