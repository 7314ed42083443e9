/*
 * Dismisses the given dialog on click; index 0 and every other index take the same dismiss path.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.view.View

class DialogDismissAction(val dialog: Dialog, val index: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (index) {
            0 -> dialog.dismiss()
            else -> dialog.dismiss()
        }
    }
}
