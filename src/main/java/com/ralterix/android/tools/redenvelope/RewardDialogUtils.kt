/*
 * Builds and shows the app's reward-related pop-ups: lunch check-in slots, rule sheets,
 * gold-reward and shake red-envelope dialogs. Every show method follows one sequence: create a
 * Dialog with R.style.DialogStyle, inflate a layout with no parent, wire the close and action
 * views, fill the texts, then set the content, size the window to full screen in a show listener,
 * block back-press and outside-tap cancelling, show it and return it. Callers get their choices
 * through the lambdas passed in, each run before the dialog is dismissed. The only state that
 * outlives a call is the per-dialog Timer in the double-shake reward dialog.
 */
package com.ralterix.android.tools.redenvelope

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Color
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.csch.moneywalk.R
import com.ralterix.android.tools.base.BaseFragment
import com.ralterix.android.tools.base.BaseLibActivity
import com.ralterix.android.tools.network.model.LunchBeans
import com.jallenia.base.view.weight.RunHalfViewGroup
import java.util.Timer
import spanbuilder.appendSpan
import spanbuilder.span
import java.util.TimerTask

/**
 * 红包弹窗工具类
 */
object RewardDialogUtils {

    /**
     * 午餐时间
     */
    fun showLunchTimeDialog(
        activity: BaseLibActivity<*>, beans: LunchBeans?, onReceiveReward: (String) -> Unit
    ): Dialog {
        // Each call builds a new Dialog, so callers that must not stack dialogs have to keep and
        // check the returned instance themselves.
        val dialog = Dialog(activity, R.style.DialogStyle)

        // The layout is inflated with a null parent, so its root layout params are not applied
        // here; the window size is set later in the show listener instead.
        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_bottom, null)
        // The close view only dismisses and sends no callback, so closing tells the caller
        // nothing.
        val ivClose = contentView.findViewById<View>(R.id.must_dm_cancle_any)
        ivClose.setOnClickListener { dialog.dismiss() }
        val tvStatusA = contentView.findViewById<TextView>(R.id.tv_status_a_must)
        val tvStatusB = contentView.findViewById<TextView>(R.id.tv_status_b_must)
        val tvStatusC = contentView.findViewById<TextView>(R.id.tv_status_c_must)
        val tvStatusD = contentView.findViewById<TextView>(R.id.tv_status_d_must)
        val tvGoldA = contentView.findViewById<TextView>(R.id.tv_gold_must)
        val tvGoldB = contentView.findViewById<TextView>(R.id.tv_gold_must_b)
        val tvGoldC = contentView.findViewById<TextView>(R.id.tv_gold_must_c)
        val tvGoldD = contentView.findViewById<TextView>(R.id.tv_gold_must_d)
        val llA = contentView.findViewById<View>(R.id.ll_status_a_must)
        val llB = contentView.findViewById<View>(R.id.ll_status_b_must)
        val llC = contentView.findViewById<View>(R.id.ll_status_c_must)
        val llD = contentView.findViewById<View>(R.id.ll_status_d_must)
        val ivA = contentView.findViewById<View>(R.id.iv_status_a_must)
        val ivB = contentView.findViewById<View>(R.id.iv_status_b_must)
        val ivC = contentView.findViewById<View>(R.id.iv_status_c_must)
        val ivD = contentView.findViewById<View>(R.id.iv_status_d_must)

        // 状态：0 可补签，1 已领取，2 可领取，其余待领取
        beans?.let {
            // beans is iterated item by item; a null list skips all binding and leaves every slot
            // as the layout defines it. Items that repeat a type bind the same slot again, and the
            // last one wins, because each setter and setOnClickListener replaces the earlier
            // value.
            for (d in it) {
                // type 1, 2 and 3 map to slots A, B and C; any other type, including 4, 0 or
                // negative values, lands in slot D.
                when (d.type) {
                    1 -> {
                        tvGoldA.text = d.point.toString()
                        // The slot is highlighted for statuses 0, 2 and 3 and the icon only for 0
                        // and 2. So a status-3 item is highlighted without an icon and takes the
                        // pending branch, while status 5 is neither highlighted nor shown with an
                        // icon.
                        llA.isSelected = d.status == 0 || d.status == 2 || d.status == 3
                        ivA.visibility = if (d.status == 0 || d.status == 2) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        // Only statuses 0 and 2 get a click listener; status 1 and pending slots
                        // stay inert. For example, {type=2, status=0} makes slot B read the
                        // make-up text, and a tap reports "2".
                        when (d.status) {
                            0 -> {
                                tvStatusA.text = "补签领补贴"
                                // The tap reports the slot id to the caller, then setDisable marks
                                // the slot claimed right away, without waiting for any result from
                                // onReceiveReward.
                                tvStatusA.setOnClickListener {
                                    onReceiveReward.invoke("1")
                                    setDisable(tvStatusA, llA, ivA)
                                }
                            }
                            // No listener is attached here, so a claimed slot keeps whatever click
                            // behaviour the layout gives it.
                            1 -> {
                                tvStatusA.text = "已领取"
                            }
                            2 -> {
                                tvStatusA.text = "领取"
                                tvStatusA.setOnClickListener {
                                    onReceiveReward.invoke("1")
                                    setDisable(tvStatusA, llA, ivA)
                                }
                            }
                            else -> {
                                // Pending slots get a separate background and dark text. Nothing
                                // here resets those, so they only matter on a freshly inflated
                                // view.
                                tvStatusA.text = "待领取"
                                llA.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                tvStatusA.setTextColor(Color.parseColor("#333333"))
                            }
                        }
                    }

                    // Same binding as slot A, reporting "2" to the caller.
                    2 -> {
                        tvGoldB.text = d.point.toString()
                        llB.isSelected = d.status == 0 || d.status == 2 || d.status == 3
                        ivB.visibility = if (d.status == 0 || d.status == 2) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        when (d.status) {
                            0 -> {
                                tvStatusB.text = "补签领补贴"
                                tvStatusB.setOnClickListener {
                                    onReceiveReward.invoke("2")
                                    setDisable(tvStatusB, llB, ivB)
                                }
                            }
                            1 -> {
                                tvStatusB.text = "已领取"
                            }
                            2 -> {
                                tvStatusB.text = "领取"
                                tvStatusB.setOnClickListener {
                                    onReceiveReward.invoke("2")
                                    setDisable(tvStatusB, llB, ivB)
                                }
                            }
                            else -> {
                                tvStatusB.text = "待领取"
                                llB.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                tvStatusB.setTextColor(Color.parseColor("#333333"))
                            }
                        }
                    }

                    // Same binding as slot A, reporting "3" to the caller.
                    3 -> {
                        tvGoldC.text = d.point.toString()
                        llC.isSelected = d.status == 0 || d.status == 2 || d.status == 3
                        ivC.visibility = if (d.status == 0 || d.status == 2) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        when (d.status) {
                            0 -> {
                                tvStatusC.text = "补签领补贴"
                                tvStatusC.setOnClickListener {
                                    onReceiveReward.invoke("3")
                                    setDisable(tvStatusC, llC, ivC)
                                }
                            }
                            1 -> {
                                tvStatusC.text = "已领取"
                            }
                            2 -> {
                                tvStatusC.text = "领取"
                                tvStatusC.setOnClickListener {
                                    onReceiveReward.invoke("3")
                                    setDisable(tvStatusC, llC, ivC)
                                }
                            }
                            else -> {
                                tvStatusC.text = "待领取"
                                llC.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                tvStatusC.setTextColor(Color.parseColor("#333333"))
                            }
                        }
                    }

                    else -> {
                        // Catch-all slot D always reports "4", whatever the item's actual type
                        // value was.
                        tvGoldD.text = d.point.toString()
                        llD.isSelected = d.status == 0 || d.status == 2 || d.status == 3
                        ivD.visibility = if (d.status == 0 || d.status == 2) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                        when (d.status) {
                            0 -> {
                                tvStatusD.text = "补签领补贴"
                                tvStatusD.setOnClickListener {
                                    // The id is the fixed string "4", not d.type, so an item of
                                    // type 7 still reports "4".
                                    onReceiveReward.invoke("4")
                                    setDisable(tvStatusD, llD, ivD)
                                }
                            }
                            1 -> {
                                tvStatusD.text = "已领取"
                            }
                            2 -> {
                                tvStatusD.text = "领取"
                                tvStatusD.setOnClickListener {
                                    onReceiveReward.invoke("4")
                                    setDisable(tvStatusD, llD, ivD)
                                }
                            }
                            else -> {
                                tvStatusD.text = "待领取"
                                llD.setBackgroundResource(R.drawable.shape_lunch_time_wait_reward)
                                tvStatusD.setTextColor(Color.parseColor("#333333"))
                            }
                        }
                    }
                }
            }
        }

        dialog.setContentView(contentView)
        // The size is applied once the dialog is shown, when its window is the one on screen;
        // window?. skips the call if the dialog has no window.
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // With both flags false, back presses and outside taps do nothing, so the dialog only
        // closes through the views wired above.
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        // The dialog is already showing when returned; the caller may keep it to dismiss it later.
        return dialog
    }

    /**
     * Puts one slot into the claimed look and turns it off. The parameter names say A, but the
     * method serves all four slots.
     */
    private fun setDisable(
        tvStatusA: TextView,
        llA: View,
        ivA: View
    ) {
        tvStatusA.text = "已领取"
        // A disabled view does not fire its click listener, so a second tap cannot call
        // onReceiveReward again for this slot.
        tvStatusA.isEnabled = false
        tvStatusA.isClickable = false
        llA.isSelected = false
        ivA.visibility = View.GONE
        llA.isEnabled = false
        llA.isClickable = false
    }

    /**
     * 展示午餐规则弹窗
     */
    fun showLunchRuleDialog(activity: BaseLibActivity<*>): Dialog {
        // Informational sheet: the close icon and the bottom button both just dismiss, with no
        // callback.
        val dialog = Dialog(activity, R.style.DialogStyle)

        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_lunch_rule, null)
        val ivClose = contentView.findViewById<View>(R.id.iv_close_must)
        ivClose.setOnClickListener { dialog.dismiss() }
        val tvButton = contentView.findViewById<View>(R.id.tv_button_must)
        // Same effect as the close icon; neither path reports anything to the caller.
        tvButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(contentView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 金币奖励弹窗
     */
    fun showRewardDialog(
        activity: BaseLibActivity<*>, getGold: String, currentGold: String, currentMoney: String,
        onWithdraw: () -> Unit, onReward: () -> Unit,
    ): Dialog {

        // getGold, currentGold and currentMoney are shown as given; no values are computed from
        // them except the 3000 threshold text below.
        val dialog = Dialog(activity, R.style.DialogStyle)

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_gold, null)
        val ivClose = view.findViewById<View>(R.id.iv_close_must)
        ivClose.setOnClickListener { dialog.dismiss() }
        //领取按钮
        view.findViewById<View>(R.id.fl_button).setOnClickListener {
            // onReward runs before dismiss, so the callback sees the dialog still showing.
            onReward.invoke()
            dialog.dismiss()
        }
        //显示广告
        view.findViewById<RunHalfViewGroup?>(R.id.fl_ad_content)?.visibility = View.VISIBLE
        //获取金币
        view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.tv_my_gold_must).text =
            "金币余额${currentGold}≈$currentMoney 元"
        view.findViewById<TextView>(R.id.tv_current_gold_must).apply {
            // currentGold must parse as an Int, because toInt() runs first. For "2500", remaining
            // is 3000 - 2500 = 500, giving the "still short 500" text; for "3000" or "3200", the
            // withdraw-now text is shown instead.
            text = if (currentGold.toInt() >= 3000) {
                span {
                    appendSpan("金币数已够3000，") {}
                    appendSpan("立即提现 >") {}
                }
            } else {
                span {
                    appendSpan("还差") {}
                    // At this point currentGold is known to parse and to be below 3000, so
                    // remaining is at least 1; a negative balance such as "-20" gives 3020.
                    val remaining = 3000 - (currentGold.toIntOrNull() ?: 0)
                    appendSpan("$remaining") {}
                    appendSpan("提现") {}
                }
            }
            // LinkMovementMethod lets clickable spans in this TextView receive taps. The span
            // blocks here are empty, so any click behaviour has to come from the spanbuilder
            // defaults.
            movementMethod = LinkMovementMethod.getInstance()
        }


        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 摇一摇红包弹窗
     */
    @SuppressLint("SetTextI18n")
    fun showShakeRedDialog(
        context: Context, fragment: BaseFragment<*>, onReward: () -> Unit, onClose: () -> Unit
    ): Dialog {
        // Built from a plain Context rather than an activity; the same display sequence as the
        // other dialogs follows.
        val dialog = Dialog(context, R.style.DialogStyle)

        val contentView =
            LayoutInflater.from(context).inflate(R.layout.dialog_shake, null)

        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        ivClose.setOnClickListener {
            onClose.invoke()
            dialog.dismiss()
        }
        val ivOpen = contentView.findViewById<View>(R.id.iv_open)
        // Opening the envelope calls onReward and closing calls onClose, and each then dismisses,
        // so exactly one of the two callbacks runs per dialog, whichever view is tapped first.
        ivOpen.setOnClickListener {
            onReward.invoke()
            dialog.dismiss()
        }

        // The open view is animated before the dialog is shown. It is looked up again by id, so it
        // is the same view as ivOpen.
        MyAnimationUtils.scaleAnimation(contentView.findViewById(R.id.iv_open))

        dialog.setContentView(contentView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 摇一摇奖励弹窗
     */
    fun showShakeRewardDialog(
        activity: FragmentActivity, fragment: BaseFragment<*>, getGold: String, currentGold: String,
        currentMoney: String, onReward: () -> Unit, onClose: () -> Unit
    ): Dialog {
        // Reward result for the shake flow. Close and the main button report different callbacks,
        // each followed by dismiss.
        val dialog = Dialog(activity, R.style.DialogStyle)

        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success_happy, null)

        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        ivClose.setOnClickListener {
            onClose.invoke()
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.fl_button).apply {
            setOnClickListener {
                onReward.invoke()
                dialog.dismiss()
            }
        }
        contentView.findViewById<RunHalfViewGroup?>(R.id.fl_ad_content)
        //获取金币
        contentView.findViewById<TextView>(R.id.tv_gift_des).text = "恭喜获得${getGold}金币"
        contentView.findViewById<TextView>(R.id.tv_my_gold).text =
            "金币余额${currentGold}≈$currentMoney 元"

        dialog.setContentView(contentView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 翻倍红包
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleShakeRewardDialog(
        activity: FragmentActivity, fragment: BaseFragment<*>, getGold: String, currentGold: String,
        currentMoney: String, onReward: () -> Unit, onClose: () -> Unit
    ): Dialog {
        // Double-reward result: the same callback wiring as the shake reward dialog, plus a timed
        // reveal of the close view.
        val dialog = Dialog(activity, R.style.DialogStyle)

        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_reward_success, null)

        val ivClose = contentView.findViewById<View>(R.id.iv_close)
        val flButton = contentView.findViewById<View>(R.id.fl_button)
        ivClose.setOnClickListener {
            onClose.invoke()
            dialog.dismiss()
        }

        contentView.findViewById<RunHalfViewGroup?>(R.id.fl_ad_content)
            ?.visibility = View.VISIBLE
        // The button is wired independently of the countdown, so the reward can be taken before
        // the close view appears.
        flButton.setOnClickListener {
            onReward.invoke()
            dialog.dismiss()
        }
        //获取金币
        contentView.findViewById<TextView>(R.id.tv_gift_des)
            .text = "恭喜获得${getGold}金币"
        contentView.findViewById<TextView>(R.id.tv_my_gold).text =
            "金币余额${currentGold}≈$currentMoney 元"

        // 每秒倒计时一次，计数归零后显示关闭按钮
        var num = 4
        // Each dialog gets its own Timer thread. The timer is cancelled only by the countdown
        // reaching zero, not by dismissing the dialog.
        val dialogTimer = Timer()
        // Zero delay and a 1000 ms period give ticks at 0 s, 1 s, 2 s and 3 s, so num goes
        // 4→3→2→1→0 and the close view appears after about three seconds.
        dialogTimer.schedule(object : TimerTask() {
            override fun run() {
                // The tick runs on the Timer thread, but the decrement and the visibility change
                // are posted to the UI thread, so num is only touched there and views are only
                // changed there.
                activity.runOnUiThread {
                    if (--num == 0) {
                        ivClose.visibility = View.VISIBLE
                        // Inside this lambda, this is the TimerTask, so the task is cancelled, and
                        // then the timer and its thread stop as well.
                        this.cancel()
                        dialogTimer.cancel()
                    }
                }
            }
        }, 0, 1000)

        dialog.setContentView(contentView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 展示睡眠规则弹窗
     */
    fun showSleepRuleDialog(activity: BaseLibActivity<*>): Dialog {
        // Same sheet behaviour as the lunch rule dialog, with a different layout.
        val dialog = Dialog(activity, R.style.DialogStyle)

        val contentView =
            LayoutInflater.from(activity).inflate(R.layout.dialog_sleep_rule, null)
        val ivClose = contentView.findViewById<View>(R.id.iv_close_must)
        ivClose.setOnClickListener { dialog.dismiss() }
        val tvButton = contentView.findViewById<View>(R.id.tv_button_must)
        tvButton.setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(contentView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * 展示拆红包规则
     */
    fun showCarvePrizeRuleDialog(fragement: CarvePrizeFragment): Dialog {
        // requireActivity() throws if the fragment is not attached, so this must be called while
        // the fragment is added.
        val dialog = Dialog(fragement.requireActivity(), R.style.DialogStyle)

        val contentView =
            LayoutInflater.from(fragement.requireActivity())
                .inflate(R.layout.dialog_carve_prize, null)
        contentView.findViewById<View>(R.id.iv_close_must).setOnClickListener {
            dialog.dismiss()
        }
        contentView.findViewById<View>(R.id.tv_button_must).setOnClickListener {
            dialog.dismiss()
        }

        dialog.setContentView(contentView)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /**
     * Same flow as showRewardDialog, using the double-gold layout; the close view dismisses
     * without any callback.
     */
    @SuppressLint("SetTextI18n")
    fun showDoubleRewardDialog(
        activity: BaseLibActivity<*>, getGold: String, currentGold: String, currentMoney: String,
        onWithdraw: () -> Unit, onReward: () -> Unit,
    ): Dialog {

        val dialog = Dialog(activity, R.style.DialogStyle)

        val view = LayoutInflater.from(activity).inflate(R.layout.dialog_get_double_gold, null)
        view.findViewById<View>(R.id.iv_close_must).setOnClickListener {
            dialog.dismiss()
        }
        //显示广告
        view.findViewById<RunHalfViewGroup?>(R.id.fl_ad_content)?.visibility = View.VISIBLE
        view.findViewById<View>(R.id.fl_button).setOnClickListener {
            onReward.invoke()
            dialog.dismiss()
        }
        //获取金币
        view.findViewById<TextView>(R.id.tv_get_gold_must).text = "恭喜获得${getGold}金币"
        view.findViewById<TextView>(R.id.tv_my_gold_must).text =
            "金币余额${currentGold}≈$currentMoney 元"
        // The same 3000 threshold and texts as in showRewardDialog: currentGold must parse as an
        // Int, and "1200" gives remaining 1800.
        view.findViewById<TextView>(R.id.tv_current_gold_must).apply {
            text = if (currentGold.toInt() >= 3000) {
                span {
                    appendSpan("金币数已够3000，") {}
                    appendSpan("立即提现 >") {}
                }
            } else {
                span {
                    appendSpan("还差") {}
                    val remaining = 3000 - (currentGold.toIntOrNull() ?: 0)
                    appendSpan("$remaining") {}
                    appendSpan("提现") {}
                }
            }
            movementMethod = LinkMovementMethod.getInstance()
        }


        dialog.setContentView(view)
        dialog.setOnShowListener {
            dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog.setCanceledOnTouchOutside(false)
        dialog.setCancelable(false)
        dialog.show()
        return dialog
    }

    /** A dialog's close view: closes the dialog. */
    @JvmStatic
    fun onCloseClick(dialog: Dialog, view: View) {
        // Only the dialog is used; the clicked view is ignored, so any view can be bound to this.
        dialog.dismiss()
    }

    /** Sizes the double-shake reward dialog's window to the screen once it shows. */
    @JvmStatic
    fun fillDoubleShakeRewardWindow(dialog: Dialog, dialogInterface: DialogInterface?) {
        // Has the same body as the show listeners above, and matches the show-listener shape once
        // the dialog is supplied.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** The carve-prize dialog's button: closes the dialog. */
    @JvmStatic
    fun dismissCarvePrizeButton(dialog: Dialog, view: View) {
        // Same behaviour as onCloseClick; the view argument is ignored.
        dialog.dismiss()
    }
}
