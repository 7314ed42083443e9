/*
 * Stretches the dialog's window to full width and height each time it is shown; does nothing if
 * the dialog has no window.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

// 让弹窗显示时填满整个屏幕
class DialogFullScreenListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface?) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
