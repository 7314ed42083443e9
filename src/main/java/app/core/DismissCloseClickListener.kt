package app.core

import android.app.Dialog
import android.view.View

class DismissCloseClickListener(
    private val dialog: Dialog,
    private val view: View,
    private val r: () -> Unit
) :
    View.OnClickListener {
    /**
     * Unlike the close button, submitting runs r after dismissing; r must be a CallbackAction.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        r()
        view.viewTreeObserver.removeOnGlobalLayoutListener(GlobalLayoutRunner(r as CallbackAction))
    }
}
