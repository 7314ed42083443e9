/*
 * A click listener that dismisses the dialog, then asks the view's tree observer to remove a newly
 * built GlobalLayoutCallback that wraps the action.
 */
package app.core

import android.app.Dialog
import android.view.View

class CloseDialogClickListener(
    private val dialog: Dialog,
    private val view: View,
    private val action: CallbackAction
) :
    View.OnClickListener {
    /**
     * Closing dismisses without running the action.
     */
    override fun onClick(v: View?) {
        dialog.dismiss()
        view.viewTreeObserver.removeOnGlobalLayoutListener(GlobalLayoutCallback(action))
    }
}
