/*
 * Click handler that runs an action and dismisses a dialog, with the order set by the public
 * constructor used: the LoginSetupAction one runs the action before dismissing, the () -> Unit one
 * dismisses first.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import app.teltarix.handlers.LoginSetupAction

class ModeClickAction private constructor(
    private val mode: Int,
    private val action: () -> Any?,
    private val dialog: Dialog
) : (View) -> Unit {

    constructor(action: LoginSetupAction, dialog: Dialog) : this(0, action, dialog)

    constructor(action: () -> Unit, dialog: Dialog) : this(1, action, dialog)

    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                action.invoke()
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
                action.invoke()
            }
        }
    }
}
