package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

class DismissAndCallbackListener(private val dialog: Dialog, flag: Boolean, activity: FragmentActivity, private val onConfirm: () -> Unit, private val onCancel: () -> Unit) : (View) -> Unit {

    /**
     * Dismisses before onConfirm so the callback runs with the dialog already closed.
     */
    override fun invoke(it: View) {
        dialog.dismiss()
        onConfirm.invoke()
    }
}
