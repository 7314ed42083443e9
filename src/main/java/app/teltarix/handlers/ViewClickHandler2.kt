/*
 * Handles clicks by branching on key and casting target to that branch's screen type, so a
 * mismatched pair throws ClassCastException. Key 4 requests a double sign-in, 2 picks the
 * 3000-step option, 3 logs out, 0 closes the clock-in screen, 1 starts a WeChat login if unbound,
 * and any other key marks journal errors on the cache state.
 */
package app.teltarix.handlers

import android.graphics.Color
import com.jallenia.teltarix.ui.activity.ClockInActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.activity.SettingActivity
import com.jallenia.teltarix.ui.fragment.EarnFragment
import app.session.UserCache
import app.fragment.tasks.UpdateGoldTextAction
import app.wx.WxHelper

// 按 key 分派的点击回调，target 为对应的页面或对象
class ViewClickHandler2(val key: Int, val target: Any) : (Any) -> Unit {
    override fun invoke(it: Any) {
        when (key) {
            4 -> (target as EarnFragment).apply {
                // Acts only while doubleSigned is 0; earnGoldBean must be non-null, or the !!
                // throws.
                if (earnGoldBean!!.doubleSigned == 0) {
                    presenter.doubleSign(activity, earnGoldBean!!.doubleSignedSecret, UpdateGoldTextAction(this), true)
                }
            }

            2 -> (target as RaceActivity).apply {
                // Skips everything when 3000 is already chosen, so repeated taps cause no redraw.
                if (stepNumber != 3000) {
                    stepNumber = 3000
                    tv_1000.isSelected = false
                    tv_3000.isSelected = true
                    tv_8000.isSelected = false
                    updateView()
                    // Text colors change only for this package; for others, the selection state
                    // alone marks the choice.
                    if (packageName == "com.cssf.walkprofit") {
                        tv_1000.setTextColor(Color.WHITE)
                        tv_3000.setTextColor(Color.BLACK)
                        tv_8000.setTextColor(Color.WHITE)
                    }
                }
            }

            3 -> (target as SettingActivity).apply {
                loginPresenter.logout(this) { SettingExitAction(0, this)() }
            }

            0 -> (target as ClockInActivity).finish()

            1 -> (target as PersonalActivity).apply {
                val userBean = UserCache.getUser(this)
                if (userBean.bindWechat != 1) {
                    WxHelper().login("person")
                }
            }

            // 写日志出错时标记
            else -> (target as okhttpcache.DiskLruCacheState).hasJournalErrors = true
        }
    }
}
