// Stand-in for the maker's tools library (com.ralterix.android.tools.base dialog click listeners): each closes its dialog, then runs the caller's action.
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

/** Closes its dialog, then runs the caller's action: the body every dialog click listener of the library shares. */
open class DismissThenRunListener(
    private val dialog: Dialog,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action.invoke()
    }
}

class DialogCloseActionListener(private val kind: Int, dialog: Dialog, action: () -> Unit) : DismissThenRunListener(dialog, action)

class DialogDismissActionListener(private val kind: Int, dialog: Dialog, action: () -> Unit) : DismissThenRunListener(dialog, action)

class DialogCallbackClickListener(dialog: Dialog, action: () -> Unit) : DismissThenRunListener(dialog, action)

object CommonUtil {
    /** A dialog's close view: closes the dialog. */
    @JvmStatic
    fun handleDialogClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
