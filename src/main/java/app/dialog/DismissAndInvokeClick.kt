/*
 * Click handler that dismisses the dialog before running the callback.
 */
package app.dialog

import android.app.Dialog
import android.view.View

class DismissAndInvokeClick(
    private val callback: () -> Unit,
    private val dialog: Dialog
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        callback()
    }
}
