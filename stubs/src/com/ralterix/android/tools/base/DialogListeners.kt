// Stand-in for the maker's tools library (com.ralterix.android.tools.base dialog click listeners): each closes its dialog, then runs the caller's action.
package com.ralterix.android.tools.base

import android.app.Dialog
import android.view.View

class DialogCloseActionListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action.invoke()
    }
}

class DialogDismissActionListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action.invoke()
    }
}

class DialogCallbackClickListener(
    private val dialog: Dialog,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action.invoke()
    }
}

object CommonUtil {
    /** A dialog's close view: closes the dialog. */
    @JvmStatic
    fun handleDialogClick(dialog: Dialog, view: View) {
        dialog.dismiss()
    }
}
