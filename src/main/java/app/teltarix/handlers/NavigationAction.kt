/*
 * Performs one of four no-argument steps chosen by kind, casting target to the type each branch
 * needs; any kind above 2 treats target as SplashLoginActivity. NavigateClickAction kind 2 reaches
 * the MainFragment branch.
 */
package app.teltarix.handlers

import android.content.Intent
import com.jallenia.teltarix.ui.activity.ClockInActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.jallenia.teltarix.ui.splash.SplashActivity
import com.jallenia.teltarix.ui.splash.SplashLoginActivity

/**
 * 导航/动作相关的无参实现，按 kind 分发
 */
class NavigationAction(
    val kind: Int,
    val target: Any
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            0 -> { // PhoneLoginActivity：关闭页面
                val act = target as PhoneLoginActivity
                act.finish()
            }

            1 -> { // WithDrawActivity：300 毫秒后重新发送消息 1
                val act = target as WithDrawActivity
                // Removing pending message 1 first keeps only one in the queue: calls at 0 ms and
                // 200 ms deliver a single message at 500 ms.
                act.mHandler.removeMessages(1)
                act.mHandler.sendEmptyMessageDelayed(1, 300L)
            }

            2 -> { // MainFragment：跳转到打卡页面
                val frg = target as MainFragment
                val intent = android.content.Intent(frg.requireContext(), ClockInActivity::class.java)
                frg.startActivity(intent)
            }

            else -> { // SplashLoginActivity：启动 SplashActivity 并结束当前页
                val act = target as SplashLoginActivity
                val intent = android.content.Intent(act, SplashActivity::class.java)
                act.startActivity(intent)
                // Finishing after starting SplashActivity takes the login screen out of the back
                // stack.
                act.finish()
            }
        }
    }
}
