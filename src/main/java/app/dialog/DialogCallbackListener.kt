/*
 * Click handler built two ways: with mode 0 or 1 it dismisses the dialog and then runs a
 * no-argument callback, while the (Dialog) constructor sets mode 2 and passes the dialog to the
 * callback without dismissing it.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DialogCallbackListener : (View) -> Unit {
    private val mode: Int
    private val dialog: Dialog
    /**
     * Untyped so one field holds either callback shape; invoke casts by mode.
     */
    private val callback: Function<*>

    constructor(mode: Int, dialog: Dialog, callback: () -> Unit) {
        this.mode = mode
        this.dialog = dialog
        this.callback = callback
    }

    constructor(callback: (Dialog) -> Unit, dialog: Dialog) {
        this.mode = 2
        this.callback = callback
        this.dialog = dialog
    }

    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                this.dialog.dismiss()
                (callback as () -> Unit).invoke()
            }

            1 -> {
                this.dialog.dismiss()
                (callback as () -> Unit).invoke()
            }

            else -> {
                (callback as (Dialog) -> Unit).invoke(this.dialog)
            }
        }
    }
}
