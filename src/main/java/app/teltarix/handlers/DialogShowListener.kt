package app.teltarix.handlers

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup
import com.ralterix.android.tools.loan.utils.DialogUtils

// Shared show listener; `type` 1 delegates to the loan tools, the others make the dialog full screen.
class DialogShowListener(
    private val dialog: Dialog,
    private val type: Int
) : DialogInterface.OnShowListener {
    override fun onShow(dialogInterface: DialogInterface?) {
        // Types 0 and any value other than 1 behave the same. Only 1 delegates.
        when (type) {
            0 -> {
                val window = dialog.window
                if (window != null) {
                    // The dialog fills the screen in both dimensions.
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
            1 -> DialogUtils.handleShow(dialog, dialogInterface)
            else -> {
                val window = dialog.window
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                }
            }
        }
    }
}
