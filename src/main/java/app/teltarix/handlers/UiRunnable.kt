/*
 * Runs one of two UI jobs picked by kind, casting target and context per branch. Kind 0 is one
 * countdown tick for ClockInActivity, posted by ClockInTimerTask; any other kind dismisses a
 * Dialog and then calls a Function0.
 */
package app.teltarix.handlers

import android.app.Dialog
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.teltarix.ui.activity.ClockInActivity

class UiRunnable(val kind: Int, val target: Any, val context: Any) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val clockInInfoBean = target as ClockInInfoBean
                val activity = context as ClockInActivity

                // currentClockInType 2 picks the early-rise subsidy wording; any other value picks
                // the sleep wording.
                if (clockInInfoBean.currentClockInType == 2) {
                    activity.getBinding().tvCountdown.text =
                        activity.formatTime(clockInInfoBean.timeSlot) + "后领早起补贴"
                } else {
                    activity.getBinding().tvCountdown.text =
                        activity.formatTime(clockInInfoBean.timeSlot) + "后领睡觉补贴"
                }
                // The count drops after it is shown. With timeSlot 0, the 0 is shown once and the
                // value becomes -1, which stops the countdown.
                clockInInfoBean.timeSlot--

                if (clockInInfoBean.timeSlot < 0) {
                    // Both task and timer are cancelled and set to null before the reload, so no
                    // further ticks run on the old timer.
                    activity.countDownTask?.cancel()
                    activity.timer?.cancel()
                    activity.countDownTask = null
                    activity.timer = null
                    activity.loadClockInInfo(true)
                }
            }
            else -> {
                val dialog = target as Dialog
                val onOK = context as Function0<*>
                dialog.dismiss()
                onOK.invoke()
            }
        }
    }
}
