/*
 * Dismisses the dialog, then reports the clicked option as a one-based number: index 0 arrives at
 * onSelect as 1.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DialogIndexClick(private val dialog: Dialog, private val onSelect:(Int) -> Unit, private val index: Int) : (View) -> Unit {
    override fun invoke(p1: View) {
        dialog.dismiss()
        onSelect.invoke(index + 1)
    }
}
