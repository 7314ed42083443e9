/*
 * Each run calls EarnFragment.startTaskCountdown with the point task and its ShapeTextView, and
 * keeps no counter of its own.
 */
package app.fragment.tasks

import com.allen.library.shape.ShapeTextView
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

/**
 * 积分任务倒计时
 */
class PointTaskViewRunnable(
    private val earnFragment: EarnFragment,
    private val pointTask: EarnGoldBean.PointDailyTaskList,
    private val textView: ShapeTextView
) : Runnable {
    override fun run() {
        earnFragment.startTaskCountdown(pointTask, textView)
    }
}
