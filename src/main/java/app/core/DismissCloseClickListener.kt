package app.core

import android.app.Dialog
import android.view.View

class DismissCloseClickListener(
    private val dialog: Dialog,
    private val view: View,
    private val action: CallbackAction
) :
    View.OnClickListener {
    /**
     * Unlike the close button, submitting runs the action after dismissing.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        action()
        view.viewTreeObserver.removeOnGlobalLayoutListener(GlobalLayoutRunner(action))
    }
}
