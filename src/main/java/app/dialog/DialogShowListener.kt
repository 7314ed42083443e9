/*
 * Show listener that sizes the dialog window to MATCH_PARENT (-1) in both directions; every type
 * value gets the same layout, and a null window is skipped.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface

// ==========================================
// 弹窗显示时将窗口铺满屏幕
// ==========================================
class DialogShowListener(
    private val dialog: Dialog,
    private val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface) {
        when (type) {
            0 -> dialog.window?.setLayout(-1, -1)
            else -> dialog.window?.setLayout(-1, -1)
        }
    }
}
