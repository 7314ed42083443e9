/*
 * Same full-screen resize as DialogFullScreenListener, but onShow takes a non-null
 * DialogInterface; the passed interface is ignored in favour of the held dialog.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

// 让弹窗显示时填满整个屏幕
class DialogFullScreenShowListener(private val dialog: Dialog) : DialogInterface.OnShowListener {
    override fun onShow(p0: DialogInterface) {
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }
}
