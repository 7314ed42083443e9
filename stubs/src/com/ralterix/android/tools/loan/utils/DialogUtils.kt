// Stand-in for the maker's tools library (com.ralterix.android.tools.loan.utils.DialogUtils): sizes a shown dialog's window to the screen.
package com.ralterix.android.tools.loan.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

object DialogUtils {
    @JvmStatic
    fun handleShow(dialog: Dialog, dialogInterface: DialogInterface?) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
