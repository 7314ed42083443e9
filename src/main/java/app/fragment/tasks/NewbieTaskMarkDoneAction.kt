/*
 * Marks a newbie task as finished and refreshes the earn screen.
 */
package app.fragment.tasks

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

/**
 * [EarnFragment] 新手任务完成后的回调：
 * 把任务标记为 `isComplete = -1`，刷新任务列表并重新加载收益信息。
 */
internal class NewbieTaskMarkDoneAction(
    private val task: EarnGoldBean.NewbieTaskList,
    private val fragment: EarnFragment,
) : () -> Unit {
    override fun invoke() {
        // Setting -1 makes NewbieTaskClickListener ignore any later taps on this task.
        task.isComplete = -1
        fragment.updateTaskList()
        fragment.presenter.loadEarnGoldInfo()
    }
}
