package app.teltarix.handlers

import android.app.Dialog
import android.content.DialogInterface

class DialogFullScreenListener(
    private val dialog: Dialog,
    private val kind: Int,
) : DialogInterface.OnShowListener {
    /**
     * Every kind does the same thing: on show, the window fills the screen, with -1 as
     * MATCH_PARENT for width and height.
     */
    override fun onShow(di: DialogInterface?) {
        when (this.kind) {
            0 -> this.dialog.let { dialog ->
        dialog.window?.setLayout(-1, -1)
        }
            1 -> this.dialog.let { dialog ->
        dialog.window?.setLayout(-1, -1)
        }
            else -> this.dialog.let { dialog ->
        dialog.window?.setLayout(-1, -1)
        }
        }
    }
}
