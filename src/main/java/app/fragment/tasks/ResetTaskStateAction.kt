/*
 * When invoked, this callback clears the fragment's taskRefreshed flag and sets the point task's
 * access to 0. It calls updateTaskList last, so the rebuilt list sees both changes.
 */
package app.fragment.tasks

import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.fragment.EarnFragment

class ResetTaskStateAction(
    private val pointTask: EarnGoldBean.PointDailyTaskList,
    private val earnFragment: EarnFragment
) : () -> Unit {
    override fun invoke() {
        earnFragment.taskRefreshed = false
        pointTask.access = 0
        earnFragment.updateTaskList()
    }
}
