/*
 * Click handler that dismisses the dialog first, then runs the confirm action.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissAndCallbackListener(private val dialog: Dialog, private val onConfirm: () -> Unit) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
