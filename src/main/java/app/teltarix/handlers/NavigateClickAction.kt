/*
 * Runs a navigation or close step chosen by kind and ignores its argument. Unlike the sibling
 * classes, the constructor takes target before kind. Target is typed as
 * View.OnCreateContextMenuListener, which activities, fragments and dialogs all implement, so the
 * last branch can take a Dialog. Any unlisted kind treats target as a Dialog.
 */
package app.teltarix.handlers

import android.content.Intent
import android.view.View
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.activity.ChooseLoginActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.jallenia.teltarix.ui.fragment.MyFragment

/**
 * 导航类的点击动作实现，按 kind 分发
 */
class NavigateClickAction(
    val target: View.OnCreateContextMenuListener,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> { // ChooseLoginActivity 关闭
                val act = target as ChooseLoginActivity
                act.finish()
            }
            1 -> { // SettingActivity -> 跳转 PersonalActivity
                val act = target as SettingActivity
                act.startActivity(Intent(act, PersonalActivity::class.java))
            }
            2 -> { // MainFragment -> 跳转打卡页面
                val frg = target as MainFragment
                // Kind 2 goes through NavigationAction kind 2, which starts ClockInActivity, and
                // needs the fragment's context to be a BaseActivity.
                BaseActivity.runAction(frg.requireContext() as BaseActivity<*, *>, null, NavigationAction(2, frg), 3)
            }
            3 -> { // MyFragment -> 跳转 ChooseLoginActivity
                val frg = target as MyFragment
                val intent = Intent(frg.activity, ChooseLoginActivity::class.java)
                frg.startActivity(intent)
            }
            else -> { // 关闭 dialog
                val dialog = target as android.app.Dialog
                dialog.dismiss()
            }
        }
    }
}
