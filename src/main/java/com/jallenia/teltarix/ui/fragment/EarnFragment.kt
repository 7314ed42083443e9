/*
 * Runs the earn-gold tab. The presenter's result arrives through onEarnGoldLoaded, which stores
 * the bean and redraws the 7-day sign-in strip and the task lists, and both redraws read that
 * stored bean. The flag taskRefreshed drives reloading: onPause clears it, onResume reloads while
 * it is false, and a loaded result sets it. One main-thread Handler carries every countdown tick,
 * so each full redraw and onDestroyView first clear its pending callbacks.
 */
package com.jallenia.teltarix.ui.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import app.fragment.tasks.BindWechatClickListener
import app.fragment.tasks.ClockInTaskRunnable
import app.fragment.tasks.NewbieTaskClick
import app.fragment.tasks.NewbieTaskClickListener
import app.fragment.tasks.PointTaskClick
import app.fragment.tasks.PointTaskViewRunnable
import app.fragment.tasks.SportsClockInClickListener

import app.teltarix.handlers.MultiActionLambda2
import app.teltarix.handlers.ViewClickHandler2

import app.dialog.setDebouncedClick

import ad.loader.AdLoaders

import com.allen.library.shape.ShapeTextView
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseFragment
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.EarnGoldBean
import com.jallenia.base.presenter.EarnFragmentPresenter
import com.jallenia.teltarix.databinding.FragmentEarnGoldBinding
import com.jallenia.teltarix.databinding.ViewSignItemBinding
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import com.jallenia.teltarix.ui.activity.MyGoldActivity
import com.jallenia.teltarix.ui.activity.OpenRedEnvelopesActivity

import view.EarnFragmentViewInterface

/**
 * 赚金币（底部第二个 Tab）：7 天签到与翻倍签到、新手任务、每日任务、运动打卡，
 * 以及红包、刮刮卡、健康打卡、金币明细和提现的入口。
 */
class EarnFragment : BaseFragment<BaseViewModel<*>, FragmentEarnGoldBinding>(),
    EarnFragmentViewInterface {

    /**
     * Assigned in initView and used by onResume, so initView has to run before the first resume.
     */
    lateinit var presenter: EarnFragmentPresenter

    // getEarnGoldInfoV2 的最新结果
    var earnGoldBean: EarnGoldBean? = null

    // 页面上的数据是否是最新的；为 false 时下次回到本页重新加载
    var taskRefreshed = false

    // 金币、余额文本（任务回调直接改写）
    lateinit var tv_total_gold: TextView
    lateinit var tv_money: TextView

    // 任务倒计时
    private val mHandler = Handler(Looper.getMainLooper())

    override fun getLayoutId() = R.layout.fragment_earn_gold

    override fun initView() {
        // The presenter is given this fragment as its view, and its result comes back through
        // onEarnGoldLoaded.
        presenter = EarnFragmentPresenter(this)
        tv_total_gold = binding.tvTotalGold
        tv_money = binding.tvMoney

        // 提现
        binding.tvWithdraw.setDebouncedClick(2000L, MultiActionLambda2(this, 3))
        // 热门：开红包、刮刮卡、健康打卡
        binding.ivHotItem1.setDebouncedClick(1000L) { open(OpenRedEnvelopesActivity::class.java) }
        binding.ivHotItem2.setDebouncedClick(1000L) { open(GuaGuaActivity::class.java) }
        binding.ivHotItem3.setDebouncedClick(1000L) { open(HealthClockInActivity::class.java) }
        // 金币明细（签到记录）
        binding.rlDataDetail.setDebouncedClick(1000L) { open(MyGoldActivity::class.java) }
    }

    override fun initDataObserver() {
    }

    private fun open(cls: Class<*>) {
        startActivity(Intent(activity, cls))
    }

    override fun onResume() {
        super.onResume()
        // The flag starts false, so the first resume always loads, and so does every resume that
        // follows an onPause.
        if (!taskRefreshed) {
            presenter.loadEarnGoldInfo()
        }
        val act = activity
        // A feed ad is requested only while the container is empty, so coming back to the tab does
        // not add a second ad.
        if (act != null && binding.llAdContent.childCount <= 0) {
            AdLoaders.loadFeedAd(act, binding.llAdContent)
        }
    }

    override fun onPause() {
        super.onPause()
        // 离开本页期间可能完成了任务（绑定手机、分享、提现），回来时重新加载
        taskRefreshed = false
    }

    override fun onDestroyView() {
        // Pending ticks hold TextViews of this view, so they are dropped before the view goes.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onEarnGoldLoaded(earnGold: EarnGoldBean?) {
        // If the result is null or the view is gone, the old bean is kept and taskRefreshed stays
        // false, so the next resume tries again.
        if (earnGold == null || view == null) return
        earnGoldBean = earnGold
        // From here on, onResume skips reloading until the next onPause.
        taskRefreshed = true
        tv_total_gold.text = earnGold.point.toString()
        tv_money.text = earnGold.money.toString()
        updateSignSection()
        updateTaskList()
    }

    /**
     * 7 天签到：连续签到天数之前的为已签到，当天可翻倍签到（看视频后领取 doubleSignedSecret 的奖励）。
     */
    @SuppressLint("SetTextI18n")
    fun updateSignSection() {
        // Nothing is drawn until a bean has arrived.
        val bean = earnGoldBean ?: return
        val items = arrayOf(
            binding.signItem1, binding.signItem2, binding.signItem3, binding.signItem4,
            binding.signItem5, binding.signItem6, binding.signItem7
        )
        binding.tvTotalSignDay.text =
            Html.fromHtml("已连续签到<font color='#FF1E00'>${bean.continuityDays}</font>天")
        // 当天在第 continuityDays 个格子（从 1 起），未签到时为第 1 天
        var today = bean.continuityDays - 1
        // Keeps the box index inside 0..6. For example, continuityDays 0 gives -1, which becomes
        // 0, and continuityDays 9 gives 8, which becomes 6, the last box.
        today = if (today < 0) 0 else if (today >= items.size) items.size - 1 else today
        for (i in items.indices) {
            drawSignItem(items[i], i, today, bean)
        }
        // When doubleSigned is 1, drawSignItem also shows today's box as signed.
        binding.tvSignStatus.text = if (bean.doubleSigned == 0) "翻倍签到" else "已翻倍"
        binding.tvSignStatus.setDebouncedClick(2000L, ViewClickHandler2(4, this))
    }

    @SuppressLint("SetTextI18n")
    private fun drawSignItem(item: ViewSignItemBinding, i: Int, today: Int, bean: EarnGoldBean) {
        item.tvSeizeGoldNum.text = "第${i + 1}天"
        // Example with today 2 and doubleSigned 0: boxes 0 and 1 show as signed, box 2 waits for
        // the double with its ad icon, and boxes 3 to 6 show "04" to "07".
        if (i < today || (i == today && bean.doubleSigned == 1)) {
            item.ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_gray_my_gold)
            item.tvSeizeGoldDes.text = "已签到"
            item.tvSeizeGoldDes.setTextColor(Color.parseColor("#999999"))
            item.ivDoubleSign.visibility = View.GONE
            item.ivAd.visibility = View.GONE
        } else if (i == today) {
            item.ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
            item.tvSeizeGoldDes.text = "待翻倍"
            item.tvSeizeGoldDes.setTextColor(Color.parseColor("#FF8B00"))
            item.ivDoubleSign.visibility = View.VISIBLE
            item.ivAd.visibility = View.VISIBLE
        } else {
            item.ivSeizeGoldIcon.setImageResource(R.drawable.icon_storm_gold_light1_my_gold)
            item.tvSeizeGoldDes.text = "0${i + 1}"
            item.tvSeizeGoldDes.setTextColor(Color.parseColor("#333333"))
            item.ivDoubleSign.visibility = View.GONE
            item.ivAd.visibility = View.GONE
        }
    }

    /** 新手任务：1 绑定微信，2 绑定手机号，3 首次提现；已领取的不再显示。 */
    fun refreshTaskList() {
        val bean = earnGoldBean ?: return
        val container = binding.llTaskNew
        // The rows are cleared first so that a second load does not add duplicate rows.
        container.removeAllViews()
        for (task in bean.newbieTaskList) {
            val title = when (task.type) {
                1 -> "绑定微信"
                2 -> "绑定手机号"
                3 -> "首次提现"
                else -> continue
            }
            // A task with isComplete -1 gets no row. A value of 0 shows "去完成" and any other value
            // shows "领取".
            if (task.isComplete == -1) continue
            val action = addRow(container, title)
            action.text = if (task.isComplete == 0) "去完成" else "领取"
            // Only type 3 reaches the else branch, because unknown types were skipped above.
            when (task.type) {
                1 -> action.setDebouncedClick(2000L, BindWechatClickListener(task, this))
                2 -> action.setDebouncedClick(2000L, NewbieTaskClickListener(task, this))
                else -> action.setDebouncedClick(2000L, NewbieTaskClick(task, this))
            }
        }
        // The frame is hidden when no row was added, for example when every task is -1 or of an
        // unknown type.
        binding.llNewTaskFrame.visibility = if (container.childCount > 0) View.VISIBLE else View.GONE
    }

    /** 重画全部任务：新手任务、每日任务（2 看视频，3 分享）和运动打卡，并重新开始各自的倒计时。 */
    @SuppressLint("SetTextI18n")
    fun updateTaskList() {
        val bean = earnGoldBean ?: return
        // Old ticks would keep writing to rows that are about to be removed, and each task would
        // get a second countdown.
        mHandler.removeCallbacksAndMessages(null)
        refreshTaskList()

        val dayContainer = binding.llDayTask
        dayContainer.removeAllViews()
        for (task in bean.pointDailyTaskList) {
            val title = when (task.type) {
                2 -> "看视频领金币(${task.completeNumber}/${task.total})"
                3 -> "分享给好友"
                else -> continue
            }
            val action = addRow(dayContainer, title)
            action.setDebouncedClick(2000L, PointTaskClick(task, this))
            if (task.type == 2) {
                // A task whose completeNumber is at or above total shows as done. Otherwise
                // startTaskCountdown shows either the time left or "看视频" when timeSlot is already
                // 0.
                if (task.completeNumber >= task.total) action.text = "已完成" else startTaskCountdown(task, action)
            } else {
                // access 1 shows "领取" and every other value shows "去分享".
                action.text = if (task.access == 1) "领取" else "去分享"
            }
        }

        val motion = binding.llMotion
        // 第一个子 View 是标题
        if (motion.childCount > 1) motion.removeViews(1, motion.childCount - 1)
        for (task in bean.sportsClockInList) {
            if (task.type == 0) continue
            val action = addRow(motion, "运动打卡${task.type}(${task.completeNumber}/${task.total})")
            action.setDebouncedClick(2000L, SportsClockInClickListener(task, this))
            // The completion check comes first. For example, completeNumber 3, total 3 and status
            // 1 shows "已完成" and starts no countdown. Status values other than 0 and 1 show "领取".
            when {
                task.completeNumber == task.total -> action.text = "已完成"
                task.status == 0 -> action.text = "去打卡"
                task.status == 1 -> startMotionCountdown(task, action)
                else -> action.text = "领取"
            }
        }
    }

    private fun addRow(container: LinearLayout, title: String): ShapeTextView {
        // The container is passed for layout params only. With attachToRoot false, the row is
        // added explicitly on the next lines.
        val row = LayoutInflater.from(context).inflate(R.layout.item_earn_task, container, false)
        row.findViewById<TextView>(R.id.tv_task_title).text = title
        container.addView(row)
        // The caller sets this action button's text and click.
        return row.findViewById(R.id.tv_task_action)
    }

    /** 看视频任务的冷却倒计时：每秒减一，到 0 后按钮恢复可领取。 */
    fun startTaskCountdown(pointTask: EarnGoldBean.PointDailyTaskList, textView: ShapeTextView) {
        if (pointTask.timeSlot > 0) {
            textView.text = formatSeconds(pointTask.timeSlot)
            // The counter is shown first and lowered afterwards. For example, timeSlot 61 shows
            // "01:01" and leaves 60 for the next tick.
            pointTask.timeSlot = pointTask.timeSlot - 1
            mHandler.postDelayed(PointTaskViewRunnable(this, pointTask, textView), 1000L)
        } else {
            textView.text = "看视频"
        }
    }

    /** 运动打卡倒计时（ClockInTaskRunnable 每秒减一）：到 0 后可领取。 */
    fun startMotionCountdown(clockInTask: EarnGoldBean.SportsClockInList, textView: TextView) {
        if (clockInTask.timeSlot > 0) {
            textView.text = formatSeconds(clockInTask.timeSlot)
            // Unlike startTaskCountdown, this method does not change timeSlot before posting.
            mHandler.postDelayed(ClockInTaskRunnable(clockInTask, this, textView), 1000L)
        } else {
            // A timeSlot at or below zero is reset to 0 with status 2, which updateTaskList also
            // draws as "领取" on a later redraw.
            clockInTask.timeSlot = 0
            clockInTask.status = 2
            textView.text = "领取"
        }
    }

    /**
     * For example, 125 gives "02:05". Minutes are not capped, so 3600 gives "60:00".
     */
    private fun formatSeconds(seconds: Int): String =
        String.format("%02d:%02d", seconds / 60, seconds % 60)
}
