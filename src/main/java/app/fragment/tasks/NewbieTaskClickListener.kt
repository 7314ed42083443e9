/*
 * Reacts to a tap on a newbie task according to its isComplete value. A value of 0 sends the user
 * to phone login, -1 is ignored, and any other value claims the bind-mobile reward through the
 * fragment's presenter.
 */
package app.fragment.tasks

import android.content.Intent
import android.view.View
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.fragment.EarnFragment

/**
 * [EarnFragment] 新手任务（绑定手机号）的点击回调：
 *
 *  - `isComplete == 0` → 跳转 [PhoneLoginActivity]（from = 1）。
 *  - `isComplete == -1` → 忽略。
 *  - 其余 → 请求 `/point/receiveBindMobilePoint` 领取奖励。
 */
internal class NewbieTaskClickListener(
    private val task: EarnGoldBean.NewbieTaskList,
    private val fragment: EarnFragment,
) : (View) -> Unit {
    override fun invoke(v: View) {
        when (task.isComplete) {
            0 -> {
                val intent = Intent(fragment.activity, PhoneLoginActivity::class.java).apply {
                    putExtra("from", 1)
                }
                fragment.startActivity(intent)
            }
            -1 -> return
            else -> {
                // Any other isComplete value, including 1, claims the reward with an empty
                // parameter map, and NewbieTaskRefresh is handed over as the follow-up.
                fragment.presenter.completeTask(
                    fragment.activity,
                    "/point/receiveBindMobilePoint",
                    HashMap(),
                    false,
                    NewbieTaskRefresh(task, fragment),
                )
            }
        }
    }
}
