/*
 * Click handler that dismisses the dialog, calls DialogHelper.maybeShowAd with the activity, then
 * runs the callback, in that order.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity

class DismissAndCallClick(
    private val dialog: Dialog, // 用于关闭弹窗
    private val activity: FragmentActivity,
    private val callback: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        DialogHelper.maybeShowAd(activity)
        callback()
    }
}
