/*
 * Click and container callbacks for the race, withdraw, personal and idiom screens, selected by
 * caseIndex, with target cast to each branch's type. Branch 0 builds a logout dialog whose buttons
 * are other Lambda handlers. Branch 4 sends the chosen step count to the presenter. Branch 3 takes
 * a ViewGroup rather than a clicked View.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.activity.PersonalActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.activity.RaceRuleActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.jallenia.teltarix.ui.fragment.RaceFragment
import com.csch.moneywalk.R
import com.ralterix.android.tools.calendar.utils.DialogStyleListener
import kotlin.jvm.internal.Lambda
import app.dialog.DismissAndCallback
import app.dialog.setDebouncedClick
import java.util.HashMap

/**
 * 按 caseIndex 分发的点击 Lambda
 *
 *   0 → PersonalActivity：退出登录确认弹窗
 *   1 → RaceActivity：跳转规则页
 *   2 → WithDrawActivity：关闭页面
 *   3 → IdiomFragment：在容器中展示广告
 *   4 → RaceFragment：提交所选步数
 *   其它 → 触发目标 View 的点击
 */
class RaceClickLambda(
    val caseIndex: Int,
    val target: Any
) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (caseIndex) {

        // ── 0: PersonalActivity 退出登录弹窗 ────────────────────────────────
        0 -> {
            p1 as View
            val activity = target as PersonalActivity
            val onConfirm = ActivityAction2(1, activity)
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_logout_layout, null)
            val tvAgree = view.findViewById<View>(R.id.tvAgree)
            val tvDisAgree = view.findViewById<View>(R.id.tvDisAgree)
            // Agree goes through DismissAndCallback with ActivityAction2 case 1 as onConfirm.
            // Decline uses PhoneLoginClickLambda index 4, which only dismisses the dialog.
            setDebouncedClick(tvAgree, 2000L, DismissAndCallback(dialog, onConfirm))
            setDebouncedClick(tvDisAgree, 2000L, PhoneLoginClickLambda(dialog, 4))
            dialog.setContentView(view)
            dialog.setOnShowListener(DialogStyleListener(dialog, 2))
            dialog.setCanceledOnTouchOutside(false)
            // With both cancel paths off, only the two buttons can close the dialog.
            dialog.setCancelable(false)
            // Showing a dialog on a finishing activity can fail with a window error, so the show
            // is skipped then.
            if (!activity.isFinishing) {
                dialog.show()
            }
            Unit
        }

        // ── 1: RaceActivity 跳转规则页 ──────────────────────────────────────
        1 -> {
            p1 as View
            val activity = target as RaceActivity
            activity.startActivity(Intent(activity, RaceRuleActivity::class.java))
            Unit
        }

        // ── 2: WithDrawActivity 关闭页面 ────────────────────────────────────
        2 -> {
            p1 as View
            val activity = target as WithDrawActivity
            activity.finish()
            Unit
        }

        // ── 3: IdiomFragment 广告容器 ───────────────────────────────────────
        3 -> {
            // Here the argument is the ad container itself, and fragment.activity must be a
            // BaseActivity.
            val container = p1 as ViewGroup
            val fragment = target as IdiomFragment
            BaseActivity.renderAd(fragment.activity as BaseActivity<*, *>, container)
            Unit
        }

        // ── 4: RaceFragment 提交步数 ────────────────────────────────────────
        4 -> {
            p1 as View
            val params = HashMap<String, Int>()
            val fragment = target as RaceFragment
            // raceStep holds the chosen mode, for example 1000 from MixedClickLambda case 4 or
            // 8000 from RaceModeClickLambda, and is sent under the key stepNumber.
            params["stepNumber"] = fragment.raceStep
            fragment.presenter.startRace(
                fragment.activity,
                params,
                DeferredActionRunner(1, fragment)
            )
            Unit
        }

        // ── 其它: 触发目标 View 的点击 ──────────────────────────────────────
        else -> {
            p1 as View
            (target as View).performClick()
            Unit
        }
    }
}
