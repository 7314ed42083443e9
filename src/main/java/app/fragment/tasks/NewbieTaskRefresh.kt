/*
 * Marks the task as received (-1), so NewbieTaskClick ignores further clicks on it. Then it
 * redraws the task list and reloads the earnings info.
 */
package app.fragment.tasks

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

class NewbieTaskRefresh(
    private val task: EarnGoldBean.NewbieTaskList,
    private val fragment: EarnFragment
) : Function0<Unit> {
    override fun invoke() {
        task.isComplete = -1
        fragment.refreshTaskList()
        fragment.presenter.loadEarnGoldInfo()
    }
}
