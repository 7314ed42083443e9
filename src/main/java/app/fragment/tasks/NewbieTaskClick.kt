/*
 * Handles a click on a newbie task according to its isComplete value. A value of 0 opens the
 * withdraw screen, and -1 does nothing. Any other value asks the presenter to claim the withdraw
 * points, with NewbieTaskReset as the callback.
 */
package app.fragment.tasks

import android.content.Intent
import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.EarnFragment

class NewbieTaskClick(
    private val task: EarnGoldBean.NewbieTaskList,
    private val fragment: EarnFragment
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Any value other than 0 and -1 counts as claimable; for example, 1 takes the else branch.
        when(task.isComplete) {
            0 -> {
                // 未完成，去提现
                fragment.startActivity(Intent(fragment.activity, WithDrawActivity::class.java))
            }
            -1 -> {
                // 已领取，不做处理
            }
            else -> {
                // 可领取
                fragment.presenter.completeTask(
                    fragment.activity,
                    "/point/receiveWithdrawPoint",
                    callback = app.fragment.tasks.NewbieTaskReset(task, fragment)
                )
            }
        }
    }
}
