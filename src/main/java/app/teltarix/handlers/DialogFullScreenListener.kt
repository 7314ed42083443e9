/*
 * Makes a dialog's window fill the screen in both width and height at the moment the dialog is
 * shown.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

class DialogFullScreenListener(
    private val dialog: Dialog,
    private val kind: Int,
) : DialogInterface.OnShowListener {
    /**
     * Every kind does the same thing: on show, the window fills the screen.
     */
    override fun onShow(di: DialogInterface?) {
        // The layout is applied on show rather than at construction, and a dialog with no window
        // is left untouched by the safe call.
        when (this.kind) {
            0 -> this.dialog.let { dialog ->
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
            1 -> this.dialog.let { dialog ->
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
            else -> this.dialog.let { dialog ->
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        }
    }
}
