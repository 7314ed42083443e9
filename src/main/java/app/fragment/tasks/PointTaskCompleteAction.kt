/*
 * When invoked, this callback increments the point task's completeNumber locally, then asks the
 * fragment's presenter to reload the earn-gold info.
 */
package app.fragment.tasks

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

class PointTaskCompleteAction(
    private val pointTask: EarnGoldBean.PointDailyTaskList,
    private val earnFragment: EarnFragment
) : () -> Unit {
    override fun invoke() {
        pointTask.completeNumber++
        earnFragment.presenter.loadEarnGoldInfo()
    }
}
