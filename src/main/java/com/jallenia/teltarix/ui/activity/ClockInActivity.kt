/*
 * Shows the daily sleep and wake check-in screen. Each resume asks ClockInActivityPresenter for a
 * ClockInInfoBean, stores it in clockInInfo and restyles the card through a long chain of
 * package-name branches. When the loaded info has access 1, the receive button is selected, and
 * clicking it opens a finish activity, for one package behind a reward video. Any other access
 * value schedules a ClockInTimerTask on a Timer every second. The timer and task are shared state:
 * each reload cancels and replaces them, and onDestroy cancels them, while a stored first-visit
 * flag decides whether a load may check the notification dialog.
 */
package com.jallenia.teltarix.ui.activity

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import app.dialog.SpHelper as KvStore
import app.dialog.setDebouncedClick
import app.session.UserCache
import app.teltarix.handlers.ClockInTimerTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import app.util.ToastUtil
import com.csch.moneywalk.R
import com.jallenia.base.base.BaseActivity
import com.jallenia.base.base.BaseViewModel
import com.jallenia.base.data.bean.ClockInInfoBean
import com.jallenia.base.data.bean.UserBean
import com.jallenia.base.presenter.ClockInActivityPresenter
import com.jallenia.teltarix.databinding.ActivityClockInBinding
import com.gyf.immersionbar.ktx.immersionBar
import app.date.DateFormats.CalendarInfo
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.TimeZone
import java.util.Timer

/**
 * Network work goes through the presenter's callbacks rather than the generic view model, which is
 * why initDataObserver stays empty.
 */
class ClockInActivity : BaseActivity<BaseViewModel<*>, ActivityClockInBinding>() {
    /**
     * Last info delivered by loadClockInInfo and null until the first successful load, so the
     * button handler reads it with ?. and first rejects a null sence.
     */
    var clockInInfo: ClockInInfoBean? = null
    /**
     * Runs countDownTask; created only when the loaded info has an access value other than 1,
     * replaced on each such reload and cancelled in onDestroy.
     */
    var timer : Timer? = null
    /**
     * Receives this activity and the loaded info; cancelled before each replacement so the
     * previous task stops when a new one is scheduled.
     */
    var countDownTask : ClockInTimerTask? = null

    companion object{
        /**
         * A sence equal to this value makes the button show the already-claimed toast instead of
         * opening RaceFinishActivity.
         */
        const val DEFAULT_VALUE = 0
    }

    // 将秒数格式化为 HH:mm:ss
    fun formatTime(time: Int): String {
        // Whole hours from total seconds, e.g. 3725 gives 1; hours are not wrapped at 24, so 90000
        // gives 25 and 360000 gives the three-digit 100.
        val h = (time / 3600).toString()
        // Minutes within the hour: 3725 / 60 = 62, and 62 % 60 = 2.
        val m = (time / 60 % 60).toString()
        // Seconds within the minute: 3725 % 60 = 5, padded to 05; a negative input such as -5
        // gives the two-character -5, which is left unpadded.
        val s = (time % 60).toString()
            .let { if (it.length == 1) "0$it" else it }
        // Each part is padded only when it has exactly one character, so 3725 becomes 01:02:05.
        return "${h.let { if (it.length == 1) "0$it" else it }}:${m.let { if (it.length == 1) "0$it" else it }}:$s"
    }

    override fun getLayoutId()=R.layout.activity_clock_in


    /**
     * Assigned at the start of initView; any loadClockInInfo call before that throws
     * UninitializedPropertyAccessException, so setup order matters.
     */
    lateinit var presenter : ClockInActivityPresenter

    /**
     * Creates the presenter first, then wires the click handlers, each passing 2000L to
     * setDebouncedClick, and ends with one package-specific load.
     */
    override fun initView() {
        // statusBarDarkFont(false) keeps status bar text and icons light.
        immersionBar {
            statusBarDarkFont(false)
        }
        presenter = ClockInActivityPresenter()
        // With ?. a layout without tv_rule simply gets no rule-dialog handler; the dialog is shown
        // under the tag ClockRuleDialog.
        findViewById<TextView>(R.id.tv_rule)?.setDebouncedClick (2000L, {
            ClockRuleDialog().show(this@ClockInActivity.supportFragmentManager, "ClockRuleDialog")
        })

        // Toggles btnGoRule between VISIBLE and GONE; a view left INVISIBLE also becomes VISIBLE
        // on the first click.
        findViewById<View>(R.id.tv_clockin_rule)?.setDebouncedClick(2000L) {
            if (binding.btnGoRule.visibility == View.VISIBLE){
                binding.btnGoRule.visibility  = View.GONE
            }else{
                binding.btnGoRule.visibility  = View.VISIBLE
            }
        }

        binding.ivBack.setDebouncedClick(2000L) {
            finish()
        }

        // Does nothing until a load with access 1 selects rlButton; a later load with any other
        // access clears the selection again.
        binding.rlButton.setDebouncedClick(2000L) {
            if (binding.rlButton.isSelected){
                // Covers both a null clockInInfo and a null sence: only the habit toast is shown
                // and the click stops.
                if (clockInInfo?.sence == null){
                    ToastUtil.showToast("请先培养好行为习惯再领取!")
                    return@setDebouncedClick
                }
                if (packageName == "com.day.walker"){
                    // For this package the button opens DirectRaceFinishActivity, with no
                    // video and no check of sence against DEFAULT_VALUE.
                    DirectRaceFinishActivity.newInstance(this@ClockInActivity)
                }else if (packageName == "com.csxx.walker"){
                    // Here the claim check runs inside the callback passed to
                    // ShowVideoRewardUtils.show, so it reads clockInInfo as it is when that
                    // callback runs, not when the button was pressed.
                    ShowVideoRewardUtils.show(this){
                        // sence equal to DEFAULT_VALUE (0) shows the already-claimed toast and
                        // opens no finish screen.
                        if (clockInInfo?.sence == DEFAULT_VALUE){
                            ToastUtil.showToast("已领取过,下次再来哦")
                        }else{
                            // For the listed packages the info is reloaded with ShowAlert true
                            // before RaceFinishActivity starts, so a returned access of 1 can also
                            // lead to the notification check.
                            if (getPackageName() == "com.csxx.walker" || packageName == "com.csxa.show" || packageName == "com.jallenia.walker" || packageName == "com.cssf.walkprofit"){
                                loadClockInInfo(true)
                            }
                            RaceFinishActivity.newInstance(this@ClockInActivity)
                        }
                    }
                }else{
                    // Remaining packages run the same claim check as above, without the reward
                    // video.
                    if (clockInInfo?.sence == DEFAULT_VALUE){
                        ToastUtil.showToast("已领取过,次回来哦")
                    }else{
                        if (getPackageName() == "com.csxx.walker" || packageName == "com.csxa.show" || packageName == "com.jallenia.walker" || packageName == "com.cssf.walkprofit"){
                            loadClockInInfo(true)
                        }
                        RaceFinishActivity.newInstance(this@ClockInActivity)
                    }
                }

            }
        }

        // This package also loads with ShowAlert true during setup, on top of the load onResume
        // makes, so it can request the info twice on launch.
        if (packageName == "com.cssf.walkprofit") {
            loadClockInInfo(true)
        }

    }

    /**
     * Nothing is observed; results arrive only through the presenter callback in loadClockInInfo.
     */
    override fun initDataObserver() {

    }

    /**
     * Cancels the task and its timer so ticks stop with the activity, then drops both references.
     */
    override fun onDestroy() {
        super.onDestroy()
        countDownTask?.cancel()
        timer?.cancel()
        countDownTask = null
        timer = null
    }
    override fun onResume() {
        super.onResume()

        // The flag under key ClockInActivity defaults to true when absent and is written false
        // before the load, so only the first resume ever passes ShowAlert true from here; each
        // later resume reloads with false.
        val isFirstVisit = KvStore.get("ClockInActivity",true) as Boolean

        if (isFirstVisit){
            KvStore.put("ClockInActivity",false)
            loadClockInInfo(true)
        }else{
            loadClockInInfo(false)
        }

    }

    /**
     * Only a success lambda is passed, and all screen updates happen there. ShowAlert gates only
     * the notification check at the end; the card and the access state are refreshed on each call.
     */
    fun loadClockInInfo(ShowAlert :Boolean) {
        presenter.clockInInfo(
            this@ClockInActivity,
            onSuccessLambda = { data ->
                LogUtils.i("=====" + GsonUtils.toJson(data))
                clockInInfo = data
                val calendar: Calendar = Calendar.getInstance(TimeZone.getDefault())
                binding.clockRoot.visibility =  View.VISIBLE

                // 当前月份与星期几
                var month = when(calendar[Calendar.MONTH] + 1){
                    // Calendar.MONTH is zero-based, hence the +1; e.g. March gives 2 + 1 = 3 and
                    // the label 03, while December reaches the else as 12. The label is used only
                    // for tv_month in one branch.
                    1 -> "01"
                    2 -> "02"
                    3 -> "03"
                    4 -> "04"
                    5 -> "05"
                    6 -> "06"
                    7 -> "07"
                    8 -> "08"
                    9 -> "09"
                    10 -> "10"
                    11 -> "11"
                    else -> "12"
                }

                val week = when(calendar[Calendar.DAY_OF_WEEK]){
                    // DAY_OF_WEEK runs from Sunday = 1 to Saturday = 7, so 1 maps to 天 (giving
                    // 星期天) and 7 reaches the else as 六; several branches append the result to 星期.
                    1 -> "天"
                    2 -> "一"
                    3 -> "二"
                    4 -> "三"
                    5 -> "四"
                    6 -> "五"
                    else -> "六"
                }
                binding.tvDay.setText(CalendarInfo.dayOfMonth().toString())
                binding.tvDate.setText(SimpleDateFormat("yyyy/MM").format(System.currentTimeMillis()))
                binding.tvNickname.setText((UserCache.getUser(this) ?: UserBean()).nickname)
                clockInInfo?.let {
                    // Type 2 is the early-sleep check-in (早睡) and type 1 below is the early-rise
                    // one (早起). Any other type leaves the title, time range and layouts as they
                    // were.
                    if (clockInInfo?.currentClockInType == 2){
                        // isOvertime 0 shows the regular 20:00-23:00 window; any other value shows
                        // the make-up (补卡) window 23:00-06:00.
                        if (clockInInfo?.isOvertime == 0){
                            binding.tvTitle.setText("早睡打卡")
                            binding.tvTimeRange.setText("早睡打卡 20:00-23:00")
                        }else{
                            binding.tvTitle.setText("早睡补卡")
                            binding.tvTimeRange.setText("早睡补卡 23:00-06:00")
                        }
                        binding.layoutSleep.visibility = View.VISIBLE
                        binding.layoutWake.visibility = View.GONE
                        binding.tvTip.setText("再忙也要记得早睡哦")
                        // Package-specific styling follows; a later setText replaces an earlier
                        // one, e.g. tvDate starts as yyyy/MM above and several branches overwrite
                        // it.
                        if (packageName == "com.day.walker"){
                            binding.ivDecor.visibility = View.GONE
                            binding.ivMascot.visibility = View.GONE
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_shape)
                        }else if (packageName == "com.csxx.walker"){
                            binding.ivMascot.visibility = View.GONE
                            // findViewById on binding.root is called without ?., so this branch
                            // requires ll_clock_root, iv_clock_top and tv_month in the layout or
                            // the call throws.
                            binding.root.findViewById<ViewGroup>(R.id.ll_clock_root).setBackgroundResource(R.drawable.icon_clock_bg2)
                            binding.root.findViewById<ImageView>(R.id.iv_clock_top).setImageResource(R.drawable.icon_clock_top2)
                            binding.root.findViewById<TextView>(R.id.tv_month).setText(month)
                            binding.tvDate.setText(CalendarInfo.yearMonth())
                            binding.tvNickname.setText("顺其自然")
                            binding.tvDate.setText(CalendarInfo.yearMonth())
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                        }else if (packageName == "com.jallenia.walker" || packageName == "com.speed.walker"|| packageName == "com.cssg.flashearn"|| packageName == "com.cssf.walkprofit" || packageName == "com.csxa.show") {
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_clock_in)
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.tvNickname.setText("让日落的晚霞吻你")
                            binding.ivDecor.visibility = View.GONE
                            binding.ivMascot.visibility = View.GONE
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_night2)
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.tvTip.setText("做自己")
                        }else if (packageName == "com.cscc.expert"){
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_clock_in)
                            binding.tvTimeRange.setTextColor(resources.getColor(R.color.black))

                            binding.tvTip.setText("在生活的褶皱里\n重获爱与亲密")
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.tvNickname.setText("宜 \n 顺其自然")
                            binding.ivMascot.visibility = View.GONE
                            // MM / dd with spaces, e.g. 03 / 07, formatted in the default locale
                            // and time zone.
                            binding.tvDate.setText(SimpleDateFormat("MM / dd").format(System.currentTimeMillis()))
                            // tv_y is looked up with ?., so a layout without it is tolerated,
                            // unlike tv_dey below.
                            val  tv = findViewById<TextView>(R.id.tv_y)
                            tv?.setText(CalendarInfo.yearMonth())

                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                        }else if (packageName == "com.cssf.walkprofit") {
                            binding.layoutWake.visibility = View.GONE
                            binding.ivDecor.visibility = View.GONE
                            binding.layoutSleep.visibility = View.GONE
                            binding.ivMascot.visibility = View.GONE
                            binding.tvNickname.setText("让日落的晚霞吻你,做自己")
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_night_clock)
                        }else if (packageName == "com.csxm.firewalk" ){
                            binding.layoutSleep.visibility = View.GONE
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_night_clock)
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.tvNickname.setText("让日落的晚霞吻你")
                            binding.ivMascot.visibility = View.GONE
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.tvTip.setText("做自己")
                            binding.tvTitle.setTextColor(Color.WHITE)
                            binding.ivBack.setImageResource(R.drawable.icon_back_white)
                            // Replaces the monthDay text set above with yearMonth, and the next
                            // line replaces 星期 plus week with CalendarInfo.weekday(); the last
                            // values are what the user sees.
                            binding.tvDate.setText(CalendarInfo.yearMonth())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText(CalendarInfo.weekday())
                            binding.root.findViewById<TextView>(R.id.tv_des).setText(CalendarInfo.dayOfMonth().toString())
                            binding.tvTimeRange.setTextColor(resources.getColor(R.color.black))
                        }else if (packageName == "com.csch.morewalk" ){
                            binding.layoutSleep.visibility = View.GONE
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_night_clock)
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.tvNickname.setText("让日落的晚霞吻你")
                            binding.ivDecor.setImageResource(R.drawable.img_clockin_night)
                            binding.ivMascot.visibility = View.GONE
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.tvTitle.setTextColor(Color.WHITE)
                            binding.ivBack.setImageResource(R.drawable.icon_back_white)
                            binding.tvDate.setText(CalendarInfo.yearMonth())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText(CalendarInfo.weekday())
                            binding.root.findViewById<TextView>(R.id.tv_des).setText(CalendarInfo.dayOfMonth().toString())
                            binding.tvTimeRange.setTextColor(resources.getColor(R.color.black))
                        }

                        // Applied after every branch, but the goodnight image is visible only
                        // where the branch left ivMascot shown.
                        binding.ivMascot.setImageResource(R.drawable.icon_clockin_goodnight)
                    }else if (clockInInfo?.currentClockInType == 1){
                        // isOvertime 0 shows 06:00-09:00; any other value shows the make-up window
                        // 09:00-20:00.
                        if (clockInInfo?.isOvertime == 0){
                            binding.tvTitle.setText("早起打卡")
                            binding.tvTimeRange.setText("早起打卡 06:00-09:00")
                        }else{
                            binding.tvTitle.setText("早起补卡")
                            binding.tvTimeRange.setText("早起补卡 09:00-20:00")
                        }
                        binding.layoutSleep.visibility = View.GONE
                        binding.layoutWake.visibility = View.VISIBLE
                        binding.tvTip.setText("真开心又在清晨遇见你")
                        if (packageName == "com.day.walker") {
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_shape)
                            binding.ivDecor.visibility = View.GONE
                            binding.ivMascot.visibility = View.GONE
                        }else if (packageName == "com.csxx.walker"){
                            binding.ivMascot.visibility = View.GONE
                            binding.root.findViewById<ViewGroup>(R.id.ll_clock_root).setBackgroundResource(R.drawable.icon_clock_bg)
                            binding.root.findViewById<ImageView>(R.id.iv_clock_top).setImageResource(R.drawable.icon_clock_top)
                            binding.root.findViewById<TextView>(R.id.tv_month).setText(month)
                            binding.tvDate.setText(CalendarInfo.yearMonth())
                            binding.tvNickname.setText("顺其自然")
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                        }else if (packageName == "com.jallenia.walker" || packageName == "com.speed.walker"|| packageName == "com.cssg.flashearn"|| packageName == "com.csxa.show") {
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_clock_in)
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.tvNickname.setText("让清晨的阳光陪你")
                            binding.ivDecor.visibility = View.GONE
                            binding.ivMascot.visibility = View.GONE
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_morning2)
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.tvTip.setText("做自己")
                        } else if (packageName == "com.cssf.walkprofit") {
                            binding.ivMascot.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.ivDecor.visibility = View.GONE
                            binding.layoutSleep.visibility = View.GONE
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_clock_in)

                        }else if (packageName == "com.csxm.firewalk"){
                            binding.layoutSleep.visibility = View.GONE
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_clock_in)
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.tvNickname.setText("让清晨的阳光陪你")
                            binding.ivMascot.visibility = View.GONE
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.tvTip.setText("做自己")
                            binding.tvTitle.setTextColor(Color.BLACK)
                            binding.ivBack.setImageResource(R.drawable.icon_back_black)
                            binding.tvDate.setText(CalendarInfo.yearMonth())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText(CalendarInfo.weekday())
                            binding.root.findViewById<TextView>(R.id.tv_des).setText(CalendarInfo.dayOfMonth().toString())
                            binding.tvTimeRange.setTextColor(resources.getColor(R.color.black))
                        }
                        else if (packageName == "com.cscc.expert"){
                            // rl_bg is looked up with ?., so a missing view only skips the
                            // background change.
                            findViewById<View>(R.id.rl_bg)?.setBackgroundResource(R.drawable.bg_clock_in_night)

                            binding.tvTip.setText("在生活的褶皱里\n重获爱与亲密")
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.tvNickname.setText("宜 \n 顺其自然")
                            binding.ivDecor.setImageResource(R.drawable.bg_clock_center_center_night)
                            binding.ivMascot.visibility = View.GONE
                            binding.tvTimeRange.setTextColor(resources.getColor(R.color.black))

                            binding.tvDate.setText(SimpleDateFormat("MM / dd").format(System.currentTimeMillis()))
                            val  tv = findViewById<TextView>(R.id.tv_y)
                            tv?.setText(CalendarInfo.yearMonth())

                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)

                        }else if (packageName == "com.csch.morewalk"){
                            binding.layoutSleep.visibility = View.GONE
                            binding.tvNickname.setText("顺其自然")
                            binding.clockRoot.setBackgroundResource(R.drawable.bg_clock_in)
                            binding.ivDecor.setImageResource(R.drawable.img_clockin_morning)
                            binding.layoutSleep.visibility = View.GONE
                            binding.layoutWake.visibility = View.GONE
                            binding.ivMascot.visibility = View.GONE
                            binding.flCenter.setBackgroundResource(R.drawable.bg_clockin_center_img)
                            binding.tvDate.setText(CalendarInfo.monthDay())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText("星期" + week)
                            binding.tvTitle.setTextColor(Color.BLACK)
                            binding.ivBack.setImageResource(R.drawable.icon_back_black)
                            binding.tvDate.setText(CalendarInfo.yearMonth())
                            binding.root.findViewById<TextView>(R.id.tv_dey).setText(CalendarInfo.weekday())
                            binding.root.findViewById<TextView>(R.id.tv_des).setText(CalendarInfo.dayOfMonth().toString())
                            binding.tvTimeRange.setTextColor(resources.getColor(R.color.black))
                        }
                        // As with goodnight above, the morning image shows only where the branch
                        // left ivMascot visible.
                        binding.ivMascot.setImageResource(R.drawable.icon_clockin_goodmorning)
                    }

                    // access 1 shows the receive layout and selects rlButton, which is what lets
                    // the button's click handler proceed.
                    if (clockInInfo?.access == 1){
                        binding.layoutReceive.visibility = View.VISIBLE
                        binding.rlButton.isSelected = true
                        // The label depends only on currentClockInType: 2 gives 领取早起补贴, any other
                        // type 领取睡觉补贴; both isOvertime branches set the same texts.
                        if (clockInInfo?.isOvertime == 0){
                            if (clockInInfo?.currentClockInType == 2){
                                binding.tvReceive.setText("领取早起补贴")
                            }else{
                                binding.tvReceive.setText("领取睡觉补贴")
                            }

                        }else{
                            if (clockInInfo?.currentClockInType == 2){
                                binding.tvReceive.setText("领取早起补贴")
                            }else{
                                binding.tvReceive.setText("领取睡觉补贴")
                            }

                        }
                    }else{
                        // A java.util.Timer cannot schedule again once cancelled, and a TimerTask
                        // cannot be scheduled twice, so both are cancelled and created anew on
                        // each such load.
                        binding.rlButton.isSelected = false
                        binding.layoutReceive.visibility = View.GONE
                        countDownTask?.cancel()
                        timer?.cancel()
                        // clockInInfo!! holds here because this runs inside clockInInfo?.let,
                        // right after clockInInfo = data.
                        countDownTask = ClockInTimerTask(this@ClockInActivity,clockInInfo!!)
                        timer = Timer()
                        // Delay 0 runs the first tick at once, then every 1000 ms on the Timer's
                        // own background thread rather than the main thread.
                        timer?.schedule(countDownTask!!, 0, 1000)
                    }
                }

                if (data.access == 1 && ShowAlert){
                    // Checked against data, only when a claim is available and the caller passed
                    // ShowAlert true; the dialog is shown only when the presenter reports 1.
                    presenter.isOpenNotificationAlert(this,onSuccessLambda = {isShow->
                        if (isShow == 1){
                            NotificationDialog().show(supportFragmentManager,"NotificationDialog")
                        }
                    })
                }
            },
        )
    }
}
