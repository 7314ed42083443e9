/*
 * Click handler holding one function and a dialog; the constructor picked by the function's type
 * sets mode, and invoke casts field0 back to that type. Mode 0 passes the dialog to op without
 * dismissing it; mode 1 dismisses first, then runs action.
 */
package app.dialog

import android.app.Dialog
import android.view.View

/**
 * 双按钮统一监听器
 *
 * mode 0: 调用 op(dialog)
 * mode 1: 关闭弹窗后执行 action()
 */
internal class DialogButtonHandler : Function1<View, Unit> {
    private val mode: Int
    private val field0: Function<*>
    private val dialog: Dialog

    /** 类型0: 点击时调用 op(dialog) */
    constructor(op: (Dialog) -> Unit, dialog: Dialog) {
        mode = 0
        field0 = op
        this.dialog = dialog
    }

    /** 类型1: 点击时关闭弹窗并执行 action */
    constructor(action: () -> Unit, dialog: Dialog) {
        mode = 1
        this.dialog = dialog
        field0 = action
    }

    override fun invoke(v: View) {
        if (mode == 0) {
            @Suppress("UNCHECKED_CAST")
            (field0 as (Dialog) -> Unit)(dialog)
        } else {
            dialog.dismiss()
            @Suppress("UNCHECKED_CAST")
            (field0 as () -> Unit)()
        }
    }
}
