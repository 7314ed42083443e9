/*
 * Each run lowers the clock-in item's timeSlot by one, then passes the item and its TextView back
 * to EarnFragment.startMotionCountdown.
 */
package app.fragment.tasks

import android.widget.TextView
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

/**
 * 打卡任务倒计时
 */
class ClockInTaskRunnable(
    private val clockInTask: EarnGoldBean.SportsClockInList,
    private val earnFragment: EarnFragment,
    private val textView: TextView
) : Runnable {
    override fun run() {
        clockInTask.timeSlot = clockInTask.timeSlot - 1
        earnFragment.startMotionCountdown(clockInTask, textView)
    }
}
