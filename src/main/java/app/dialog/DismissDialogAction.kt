/*
 * Same dismiss-then-callback behaviour as DismissAndCallback, with the constructor arguments in
 * the opposite order.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/**
 * 点击：关闭弹窗并触发自定义操作
 */
class DismissDialogAction(private val onConfirm: () -> Unit, private val dialog: Dialog) :
    (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
