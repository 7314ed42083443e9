package app.core

import android.app.Dialog
import android.view.View

class CloseDialogClickListener(
    private val dialog: Dialog,
    private val view: View,
    private val r: () -> Unit
) :
    View.OnClickListener {
    /**
     * Closing dismisses without running r; r must be a CallbackAction or the cast throws.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        view.viewTreeObserver.removeOnGlobalLayoutListener(GlobalLayoutCallback(r as CallbackAction))
    }
}
