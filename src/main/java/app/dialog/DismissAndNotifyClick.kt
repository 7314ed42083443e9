/*
 * Click handler that dismisses the dialog first, then runs the callback.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissAndNotifyClick(
    private val dialog: Dialog, // 用于关闭弹窗
    private val callback: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        callback()
    }
}
