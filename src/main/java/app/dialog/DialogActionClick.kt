/*
 * Click handler that hands the dialog to the ClickHandler, leaving dismissal to it.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import app.redpacket.ClickHandler

class DialogActionClick(
    private val action: ClickHandler,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        action(dialog)
    }
}
