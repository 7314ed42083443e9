// Stand-in for the maker's tools library (com.ralterix.android.tools.conversion.DialogClickListener): closes the dialog, then runs the caller's action.
package com.ralterix.android.tools.conversion

import android.app.Dialog
import android.view.View

class DialogClickListener(
    private val kind: Int,
    private val dialog: Dialog,
    private val action: () -> Unit,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
        action.invoke()
    }
}
