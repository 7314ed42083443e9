// Stand-in for the maker's tools library (com.ralterix.android.tools.calendar.utils.DialogStyleListener): sizes the dialog's window to the screen once it shows.
package com.ralterix.android.tools.calendar.utils

import android.app.Dialog
import android.content.DialogInterface
import android.view.ViewGroup

class DialogStyleListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) {
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }
}
