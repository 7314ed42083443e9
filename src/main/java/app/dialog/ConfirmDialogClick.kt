/*
 * Click handler that closes the dialog, then runs onConfirm when
 * answer.pointInfo.accessDoublePoint is 1 and otherwise calls DialogHelper.maybeShowAd before
 * onCancel.
 */
package app.dialog

import android.app.Dialog
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.presenter.coroutines.IdiomSubmitResultCoroutine.IdiomRewardDialogAction
import com.jallenia.base.data.bean.SubmitAnswer

class ConfirmDialogClick(
    private val dialog: Dialog,
    private val answer: SubmitAnswer,
    private val onConfirm: IdiomRewardDialogAction,
    private val activity: FragmentActivity,
    private val onCancel: () -> Unit
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        // Any value other than 1 takes the cancel path.
        if (answer.pointInfo.accessDoublePoint == 1) {
            onConfirm()
        } else {
            DialogHelper.maybeShowAd(activity)
            onCancel()
        }
    }
}
