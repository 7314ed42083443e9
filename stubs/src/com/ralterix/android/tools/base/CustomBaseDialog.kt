// Stand-in for the maker's tools library (com.ralterix.android.tools.base.CustomBaseDialog): a dialog whose window animation and gravity are set by the subclass.
package com.ralterix.android.tools.base

import android.app.Dialog
import android.content.Context

open class CustomBaseDialog(context: Context, theme: Int) : Dialog(context, theme) {

    fun setWindowAnimations(animations: Int) {
        window?.setWindowAnimations(animations)
    }

    fun setGravity(gravity: Int) {
        window?.setGravity(gravity)
    }
}
