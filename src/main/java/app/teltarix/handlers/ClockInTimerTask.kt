/*
 * Each timer tick posts a kind-0 UiRunnable to the countdown view, so the countdown text changes
 * on the UI thread.
 */
package app.teltarix.handlers

import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.teltarix.ui.activity.ClockInActivity
import java.util.TimerTask

class ClockInTimerTask(val activity: ClockInActivity, val bean: ClockInInfoBean) : TimerTask() {
    override fun run() {
        activity.getBinding().tvCountdown.post(UiRunnable(0, bean, activity))
    }
}
