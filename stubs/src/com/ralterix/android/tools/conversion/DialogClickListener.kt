// Stand-in for the maker's tools library (com.ralterix.android.tools.conversion.DialogClickListener): closes the dialog, then runs the caller's action.
package com.ralterix.android.tools.conversion

import android.app.Dialog
import com.ralterix.android.tools.base.DismissThenRunListener

class DialogClickListener(private val kind: Int, dialog: Dialog, action: () -> Unit) : DismissThenRunListener(dialog, action)
