/*
 * Click handler that ends the countdown early. It cancels the task and its Timer, then either
 * reveals the continue view and hands the dialog to applyGameSpecificUI when supportsContinue is
 * set, or dismisses the dialog, calls DialogHelper.maybeShowAd with the activity and finally runs
 * onClose.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import java.util.Timer

/**
 * 点击后停止倒计时：支持继续时显示继续按钮，否则关闭弹窗并执行关闭回调
 */
class CountdownFinishHandler(
    private val timerTask: CountdownTimerTask,
    private val timer: Timer,
    private val ctx: Activity,
    private val supportsContinue: Boolean,
    private val tvContinue: View,
    private val tvCountdown: TextView,
    private val ivCountdown: ImageView,
    private val applyGameSpecificUI: (Dialog) -> Unit,
    private val dialog: Dialog,
    private val onClose: () -> Unit
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        // Cancelling both stops further ticks, and a cancelled Timer cannot schedule again.
        timerTask.cancel()
        timer.cancel()
        if (supportsContinue) {
            tvContinue.visibility = View.VISIBLE
            tvContinue.isClickable = true
            tvCountdown.visibility = View.GONE
            ivCountdown.visibility = View.VISIBLE
            applyGameSpecificUI(dialog)
        } else {
            dialog.dismiss()
            DialogHelper.maybeShowAd(ctx)
            onClose()
        }
    }
}
