/*
 * Gives the settings screen a no-argument action. Kind 0 logs the user out and relaunches the home
 * page, and any other kind returns a withdrawal record's amount.
 */
package app.teltarix.handlers

import android.content.Intent
import app.dialog.SpHelper as KvStore
import app.session.ActivityStack
import event.LogoutEvent
import com.jallenia.base.data.bean.WithdrawLogBean
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.teltarix.ui.main.MainActivity
import org.greenrobot.eventbus.EventBus

/**
 * 按 kind 分派：0 关闭所有页面、重置签到信息并重新打开首页；其他返回提现记录的金额。
 */
class SettingExitAction(private val kind: Int, private val target: Any) : () -> Any? {
    private fun restartMain(): Any {
        val context = target as SettingActivity
        // The logout event is posted while activities are still open, before finishAll closes
        // them. signInfo is reset to 0 before MainActivity starts in a new task.
        EventBus.getDefault().post(LogoutEvent())
        ActivityStack.finishAll()
        KvStore.put("signInfo", 0L)
        val intent = Intent(context, MainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
        return Unit
    }

    override fun invoke(): Any? =
        when (kind) {
            0 -> restartMain()
            else -> (target as WithdrawLogBean).withdrawMoney
        }
}
