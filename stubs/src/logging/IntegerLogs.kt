// Stand-in for ByteDance GroMore's GDT adapter (not served; the tree holds only some of its classes): logs an int value and returns it boxed.
package logging

import android.util.Log

object IntegerLogs {
    @JvmStatic
    fun logAndBox(value: Int, logged: Int, message: String): Int? {
        Log.i("TTMediationSDK_GDT", message + logged)
        return value
    }
}
