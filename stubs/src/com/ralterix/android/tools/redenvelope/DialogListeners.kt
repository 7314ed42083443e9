// Stand-in for the maker's tools library (com.ralterix.android.tools.redenvelope dialog listeners): show listeners that size the dialog's window to the screen, and click/dismiss listeners that close it and run the caller's action.
package com.ralterix.android.tools.redenvelope

import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import com.ralterix.android.tools.base.DismissThenRunListener

/** Sizes the window once the dialog shows, so MATCH_PARENT fills the screen whatever the style's default. */
private fun fillWindow(dialog: Dialog) {
    dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
}

class DialogShowCenterListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) = fillWindow(dialog)
}

class DialogShowFillListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) = fillWindow(dialog)
}

class DialogShowFullListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) = fillWindow(dialog)
}

class DialogShowLayoutListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) = fillWindow(dialog)
}

class DialogShowWindowListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) = fillWindow(dialog)
}

class DialogShowSizeListener(private val dialog: Dialog, private val kind: Int) : DialogInterface.OnShowListener {
    override fun onShow(di: DialogInterface?) = fillWindow(dialog)
}

/** Stops the animation running on [view] once the dialog is gone. */
class DialogDismissAnimListener(private val view: View, private val kind: Int) : DialogInterface.OnDismissListener {
    override fun onDismiss(di: DialogInterface?) {
        view.clearAnimation()
        view.animate().cancel()
    }
}

class CloseCallbackClickListener(private val kind: Int, dialog: Dialog, callback: () -> Unit) : DismissThenRunListener(dialog, callback)

class RewardButtonClickListener(dialog: Dialog, action: () -> Unit) : DismissThenRunListener(dialog, action)
