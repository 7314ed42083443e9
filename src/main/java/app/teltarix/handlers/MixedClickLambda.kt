/*
 * One callback type serving many screens: caseIndex picks a branch of invoke, and target is cast
 * to the class that branch needs, so a mismatched pair throws ClassCastException. Branches 0 and 2
 * to 5 take a clicked View, while branch 1 and the fallback take a Number. The dialog built here
 * wires its button through setDebouncedClick with another Lambda handler, and every branch returns
 * Unit.
 */
package app.teltarix.handlers

import android.app.Dialog
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.jallenia.base.base.BaseActivity
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.IdiomFragment
import com.jallenia.teltarix.ui.fragment.LuckFragment
import com.jallenia.teltarix.ui.fragment.MainFragment
import com.jallenia.teltarix.ui.fragment.RaceFragment
import com.jallenia.teltarix.ui.main.MainActivity
import com.csch.moneywalk.R
import app.util.ToastUtil
import kotlin.jvm.internal.Lambda
import app.presenter.coroutines.IdiomSubmitCoroutine
import app.presenter.coroutines.LuckDrawCoroutine
import app.presenter.coroutines.LuckDrawErrorContinuation
import app.presenter.coroutines.LuckDrawSuccessContinuation
import app.dialog.setDebouncedClick

/**
 * 按 caseIndex 分发的点击 / 结果回调 Lambda
 *
 *   0 → GuaGuaActivity：显示规则弹窗
 *   1 → IdiomFragment：结果回调
 *   2 → LuckFragment：抽奖点击
 *   3 → MainFragment：跳转提现页
 *   4 → RaceFragment：切换到 1000 步
 *   5 → 关闭 Dialog
 *   其它 → 执行传入的无参回调
 */
class MixedClickLambda(
    val caseIndex: Int,
    val target: Any
) : Lambda<Any>(1), (Any?) -> Any {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any = when (caseIndex) {

        // ── 0: GuaGuaActivity 规则弹窗 ──────────────────────────────────────
        0 -> {
            // The cast only checks the argument type; the view itself is not used.
            p1 as View
            val activity = target as GuaGuaActivity
            val dialog = Dialog(activity, R.style.NewADDialogStyle)
            val view = LayoutInflater.from(activity).inflate(R.layout.dialog_guagua_rule, null)
            val tvButton = view.findViewById<TextView>(R.id.tv_button)
            // RaceModeClickLambda case 0 dismisses the dialog passed to it, so this button closes
            // the rules.
            setDebouncedClick(tvButton, 2000L, RaceModeClickLambda(dialog, 0))
            dialog.setContentView(view)
            dialog.setOnShowListener(DialogShowListener(dialog, 0))
            // Touches outside the dialog are ignored, but back can still cancel it, because
            // setCancelable is not called.
            dialog.setCanceledOnTouchOutside(false)
            dialog.show()
            Unit
        }

        // ── 1: IdiomFragment 结果回调 ───────────────────────────────────────
        1 -> {
            // The argument may be any Number and is narrowed to Int as the idiom id.
            val idiomId = (p1 as Number).toInt()
            val fragment = target as IdiomFragment
            val presenter = fragment.presenter
            val activity = fragment.activity
            val callback = BranchedAction1(2, fragment)
            // A detached fragment has no activity, so the submit is skipped with a toast instead
            // of failing on the BaseActivity cast.
            if (activity == null) {
                ToastUtil.showMessage("当前网络不稳定，请重新操作")
            } else {
                BaseActivity.executeAction(
                    activity as BaseActivity<*, *>,
                    null,
                    IdiomSubmitCoroutine(idiomId, presenter, activity, callback),
                    3
                )
            }
            Unit
        }

        // ── 2: LuckFragment 抽奖点击 ────────────────────────────────────────
        2 -> {
            p1 as View
            val fragment = target as LuckFragment
            val luckBean = fragment.luckBean
            if (luckBean == null) {
                ToastUtil.showMessage("当前网络不稳定，请重新操作")
            } else {
                // The checks run in order: missing bean, no draws left today, a draw already
                // running (isLoaded), then remainNumber chooses between launching a draw and the
                // fallback below.
                if (luckBean.todayLeftNumber <= 0) {
                    ToastUtil.showMessage("次数已用完")
                } else {
                    if (!fragment.isLoaded) {
                        if (luckBean.remainNumber > 0) {
                            // isLoaded is set before the launch, so further taps are ignored while
                            // the draw runs. This branch clears it only when no draw is launched.
                            fragment.isLoaded = true
                            val presenter = fragment.presenter
                            val activity = fragment.activity
                            val onSuccess = MultiActionLambda2(fragment, 4)
                            val onError = ResultActionHandler(1, fragment)
                            // Without an activity the flag is cleared again, so a later tap can
                            // retry.
                            if (activity == null) {
                                fragment.isLoaded = false
                                ToastUtil.showMessage("当前网络不稳定，请重新操作")
                            } else {
                                presenter.launch(
                                    LuckDrawCoroutine(),
                                    LuckDrawSuccessContinuation(onSuccess, onError),
                                    LuckDrawErrorContinuation(onError)

                                )
                            }
                        } else {
                            val bean = fragment.luckBean!!
                            // 已用次数超过 3 次且仍在等待时段内时不做处理
                            val isLimited = fragment.maxTimes - bean.todayLeftNumber > 3 && fragment.luckBean!!.timeSlot > 0
                            if (!isLimited) {
                                // Unlike branch 1, fragment.activity is cast here without a null
                                // check, so it must be a MainActivity when this runs.
                                BaseActivity.executeAction(
                                    fragment.activity as MainActivity,
                                    null,
                                    BranchedAction1(3, fragment),
                                    3
                                )
                            }
                        }
                    }
                }
            }
            Unit
        }

        // ── 3: MainFragment 跳转提现页 ──────────────────────────────────────
        3 -> {
            p1 as View
            val fragment = target as MainFragment
            fragment.startActivity(Intent(fragment.context, WithDrawActivity::class.java))
            Unit
        }

        // ── 4: RaceFragment 切换到 1000 步 ──────────────────────────────────
        4 -> {
            p1 as View
            val fragment = target as RaceFragment
            // Tapping the already selected 1000 mode again does nothing, so loadRaceData is not
            // called twice.
            if (fragment.raceStep != 1000) {
                fragment.raceStep = 1000
                // Exactly one of the three labels ends up selected and only ivStage1 is shown; the
                // ?. calls skip stage images that are null.
                fragment.race1000Text.isSelected = true
                fragment.race3000Text.isSelected = false
                fragment.race8000Text.isSelected = false
                fragment.ivStage1?.visibility = View.VISIBLE
                fragment.ivStage2?.visibility = View.GONE
                fragment.ivStage3?.visibility = View.GONE
                fragment.loadRaceData()
            }
            Unit
        }

        // ── 5: 关闭 Dialog ──────────────────────────────────────────────────
        5 -> {
            p1 as View
            val dialog = target as Dialog
            dialog.dismiss()
            Unit
        }

        // ── 其它: 执行无参回调 ─────────────────────────────────────────────
        else -> {
            (p1 as Number).toInt()
            // The Number cast above only checks the argument, and its value is dropped. target
            // must be a no-argument function; its result is discarded and Unit returned.
            val action = target as () -> Any?
            action.invoke()
            Unit
        }
    }
}
