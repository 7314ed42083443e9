/*
 * Runs one no-argument callback picked by the branch value, and casts target to the type each
 * branch needs. Branch 0 closes every screen and reopens the main screen from the personal screen,
 * 1 returns the withdraw presenter's selected option, 2 clicks the idiom fragment's action image,
 * 3 grants one lottery draw and redraws the fragment, and any other value finishes the permission
 * task depending on storage-manager state.
 */
package app.teltarix.handlers

import android.content.Intent
import android.os.Build
import android.os.Environment
import app.session.ActivityStack
import app.util.ToastUtil
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.jallenia.teltarix.ui.fragment.LuckFragment
import com.jallenia.teltarix.ui.main.MainActivity
import com.permissionx.guolindev.request.InvisibleFragment
import kotlin.jvm.internal.Lambda

/**
 * 按 branch 分派的无参回调：
 * 0 关闭所有界面并回到主界面，1 取提现选项，2 模拟点击，3 发放抽奖次数，其他存储权限检查
 */
class BranchedAction1(val branch: Int, val target: Any) : Lambda<Any?>(0), () -> Any? {
    override fun invoke(): Any? {
        when (branch) {
            0 -> {
                // The stack is cleared first, and the main screen is then started in a new task
                // from the personal activity.
                ActivityStack.finishAll()
                val activity = target as PersonalActivity
                val intent = Intent(activity, MainActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(intent)
                return Unit
            }
            1 -> {
                val activity = target as WithDrawActivity
                return activity.presenter.selectedOption
            }
            2 -> {
                val fragment = target as IdiomFragment
                fragment.actionImage?.performClick()
                return Unit
            }
            3 -> {
                val fragment = target as LuckFragment
                // luckBean must be non-null here or the !! throws; remainNumber is set to exactly
                // 1, not increased, before both refreshes read it.
                fragment.luckBean!!.remainNumber = 1
                fragment.refreshView()
                fragment.refreshItems()
                ToastUtil.show("抽奖次数已发放")
                return Unit
            }
            else -> {
                // Below API 30 there is no all-files access to check, so the task finishes at
                // once; from API 30 on, it finishes only when isExternalStorageManager is true.
                if (Build.VERSION.SDK_INT < 30) {
                    val fragment = target as InvisibleFragment
                    fragment.task.finish()
                    return Unit
                }
                if (!Environment.isExternalStorageManager()) {
                    val fragment = target as InvisibleFragment
                    fragment.pb
                    return Unit
                }
                val fragment = target as InvisibleFragment
                fragment.task.finish()
                return Unit
            }
        }
    }
}
