/*
 * Click handler that dismisses the dialog before running onConfirm, so the callback runs after
 * dismissal is requested.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/**
 * 点击处理：关闭弹窗后触发回调
 */
class DismissAndCallback(private val dialog: Dialog, private val onConfirm: () -> Unit) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
