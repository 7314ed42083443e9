/*
 * Click handler: modes 0 and 1 pass the dialog to a one-argument callback and keep it open; any
 * other mode runs a no-argument callback, then dismisses the dialog, which must be a
 * LoadingDialog.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import widget.LoadingDialog

class DialogSwitchListener(
    private val callback: Function<*>,
    private val dialog: Dialog,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                (callback as (Dialog) -> Unit).invoke(this.dialog)
            }
            1 -> {
                (callback as (Dialog) -> Unit).invoke(this.dialog)
            }
            else -> {
                (callback as () -> Unit).invoke()
                (dialog as LoadingDialog).dismiss()
            }
        }
    }
}
