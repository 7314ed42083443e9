/*
 * Shows the given message as a short toast on the activity's context.
 */
package ad.loader

import android.app.Activity
import android.widget.Toast

/**
 * 广告模块的提示。
 */
object AdToast {
    fun show(activity: Activity, message: String?) {
        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
