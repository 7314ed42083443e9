/*
 * Click handler that dismisses the dialog first and then runs onDismiss.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/**
 * 关闭弹窗并执行关闭操作
 */
class DialogDismissAction(
    private val onDismiss: () -> Unit,
    private val dialog: Dialog
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        this.dialog.dismiss()
        onDismiss()
    }
}
