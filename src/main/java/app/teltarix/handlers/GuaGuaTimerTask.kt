/*
 * Countdown tick for GuaGuaActivity: while result.timeSlot is zero or more, it posts a refresh and
 * subtracts one. For example, 2 gives three refreshing ticks down to -1, and the next tick cancels
 * timer and task and reloads.
 */
package app.teltarix.handlers

import com.jallenia.base.data.bean.GuaGuaBean
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import java.util.TimerTask

/**
 * GuaGuaActivity 的倒计时任务：剩余时间未用完时刷新界面并递减，
 * 否则取消计时器并重新加载数据
 */
class GuaGuaTimerTask(val activity: GuaGuaActivity) : TimerTask() {
    override fun run() {
        // With a null result the tick does nothing, and the timer is not cancelled, so it keeps
        // firing.
        val resultTemp: GuaGuaBean = activity.result ?: return
        if (resultTemp.timeSlot >= 0) {
            activity.tvCountDown?.post(GuaGuaRefreshRunnable(activity))
            activity.result!!.timeSlot -= 1
        } else {
            activity.countdownTimer?.cancel()
            activity.countdownTimer = null
            activity.countdownTask?.cancel()
            activity.countdownTask = null
            activity.loadData(true)
        }
    }
}
