/*
 * Click handler that dismisses the dialog and then runs the callback; every mode value takes the
 * same steps, so mode changes nothing.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissClickListener(
    private val mode: Int,
    private val dialog: Dialog,
    private val callback: () -> Unit
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                this.dialog.dismiss()
                callback.invoke()
            }

            else -> {
                this.dialog.dismiss()
                callback.invoke()
            }
        }
    }
}
