/*
 * Sets the task to -1, which NewbieTaskClick treats as already received. Then it redraws the task
 * list and reloads the earnings info.
 */
package app.fragment.tasks

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

class NewbieTaskReset(
    private val task: EarnGoldBean.NewbieTaskList,
    private val fragment: EarnFragment
) : Function0<Unit> {
    override fun invoke() {
        task.isComplete = -1
        fragment.refreshTaskList()
        fragment.presenter.loadEarnGoldInfo()
    }
}
