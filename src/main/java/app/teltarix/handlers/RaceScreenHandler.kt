/*
 * Turns a single callback argument into screen updates for three race-related screens. The
 * constructor's kind fixes the branch, and target supplies the screen whose fields are read and
 * written. The clock-in and 8000-step branches treat the argument as the clicked View and only
 * touch their activity. The default branch takes a RaceBean and rebuilds most of a RaceFragment:
 * step-tab selection, reward text computed through GoldCalculator, yesterday/today/tomorrow status
 * icons and counts, and the reward button. That branch also restarts the fragment's per-second
 * timer, and because it writes views directly it has to run on the main thread after the
 * fragment's views exist.
 */
package app.teltarix.handlers

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.View
import app.dialog.AppContextHolder
import app.dialog.GoldCalculator
import app.fragment.tasks.RaceTickTask
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.base.data.bean.RaceBean
import com.jallenia.teltarix.ui.activity.ClockInActivity
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.fragment.RaceFragment
import app.date.DateFormats
import storage.GoldStorage
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Timer

/**
 * 按 kind 分派：0 打卡按钮点击，1 选择 8000 步赛事，其他为赛事数据返回后刷新页面。
 */
class RaceScreenHandler(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    private fun onClockInClick(view: Any?): Any {
        // The cast only checks that the argument is a View, and a non-View throws
        // ClassCastException before anything else happens.
        view as View
        val clockInActivity = target as ClockInActivity
        val clockInInfo = clockInActivity.clockInInfo
        // A clock-in point is requested only when the activity already holds clock-in info with
        // access 1, so null info or any other access value makes the click a no-op.
        if (clockInInfo != null && clockInInfo.access == 1) {
            clockInActivity.presenter.receiveClockInPoint(clockInActivity, ActivityAction2(0, clockInActivity))
        }
        return Unit
    }

    private fun onSelect8000Click(view: Any?): Any {
        view as View
        val raceActivity = target as RaceActivity
        // Tapping the 8000 tab again when it is already selected does nothing, so updateView is
        // not run a second time.
        if (raceActivity.stepNumber != 8000) {
            raceActivity.stepNumber = 8000
            raceActivity.tv_1000.isSelected = false
            raceActivity.tv_3000.isSelected = false
            raceActivity.tv_8000.isSelected = true
            raceActivity.updateView()
            // Text colors are swapped only when the package name equals this one string, and in
            // every other build the selection state alone tells the tabs apart.
            if (raceActivity.packageName == "com.cssf.walkprofit") {
                raceActivity.tv_1000.setTextColor(Color.WHITE)
                raceActivity.tv_3000.setTextColor(Color.WHITE)
                raceActivity.tv_8000.setTextColor(Color.BLACK)
            }
        }
        return Unit
    }

    private fun onRaceDataLoaded(data: Any?): Any {
        // This branch needs a RaceBean argument and a RaceFragment target, and if either cast
        // fails it throws before any view is touched.
        val bean = data as RaceBean
        val raceFragment = target as com.jallenia.teltarix.ui.fragment.RaceFragment
        // The bean is stored first because the status checks further down read raceBean back from
        // the fragment rather than using the local bean.
        raceFragment.raceBean = bean
        // Only 1000, 3000 and 8000 highlight a tab, and any other raceStep leaves the selection of
        // all three tabs as it was.
        when (raceFragment.raceStep) {
            1000 -> {
                raceFragment.race1000Text.isSelected = true
                raceFragment.race3000Text.isSelected = false
                raceFragment.race8000Text.isSelected = false
            }
            3000 -> {
                raceFragment.race1000Text.isSelected = false
                raceFragment.race3000Text.isSelected = true
                raceFragment.race8000Text.isSelected = false
            }
            8000 -> {
                raceFragment.race1000Text.isSelected = false
                raceFragment.race3000Text.isSelected = false
                raceFragment.race8000Text.isSelected = true
            }
            else -> Unit
        }
        val userInfo = UserCache.getUserInfo(AppContextHolder.getAppContext())
        val point = userInfo.point
        val startDoublePoint = UserCache.getUserInfo(AppContextHolder.getAppContext()).startDoublePoint
        val stepReward = raceFragment.stepReward()
        // The estimated income combines the user's point and startDoublePoint with the fragment's
        // stepReward and is truncated to Int. It is later shown as yuan by dividing by 10000, so
        // 25000 is displayed as 2.5.
        val rewardMoney =
            GoldCalculator.calculate(
                point,
                startDoublePoint,
                stepReward
            ).toInt()
        // User info is fetched again here, and the free-enrollment reward uses the same inputs
        // except the third argument, which is a fixed amount for each step tier.
        val userInfo2 = UserCache.getUserInfo(AppContextHolder.getAppContext())
        val point2 = userInfo2.point
        val startDoublePoint2 = UserCache.getUserInfo(AppContextHolder.getAppContext()).startDoublePoint
        val raceStep2 = raceFragment.raceStep
        val freeFee =
            GoldCalculator.calculate(
                point2,
                startDoublePoint2,
                if (raceStep2 != 1000) {
                    if (raceStep2 != 3000) {
                        if (raceStep2 == 8000) {
                            460
                        } else {
                            0
                        }
                    } else {
                        380
                    }
                } else {
                    300
                }
            ).toInt()
        // Free enrollment is hidden when tomorrowStatus is 1 and shown for every other value.
        if (raceFragment.raceBean!!.tomorrowStatus == 1) {
            raceFragment.freeEnrollLayout.visibility = View.GONE
        } else {
            raceFragment.freeEnrollLayout.visibility = View.VISIBLE
        }
        raceFragment.raceStepText.text = GoldStorage.getGold(AppContextHolder.getAppContext()).toString()
        val tomorrow = Calendar.getInstance()
        tomorrow.add(Calendar.DATE, 1)
        raceFragment.afterDayText.text = SimpleDateFormat("MM月dd日/明天").format(tomorrow.time)
        // Only tomorrowStatus 0 gets the not-joined icon, and any other value gets the joined
        // icon. setBounds is needed because setCompoundDrawables uses the drawable's existing
        // bounds.
        if (raceFragment.raceBean!!.tomorrowStatus == 0) {
            var resources = raceFragment.resources
            val drawable = resources.getDrawable(R.drawable.icon_race_not_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            raceFragment.afterDayText.setCompoundDrawables(null, null, drawable, null)
        } else {
            var resources = raceFragment.resources
            val drawable = resources.getDrawable(R.drawable.icon_race_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            raceFragment.afterDayText.setCompoundDrawables(null, null, drawable, null)
        }
        val weekValue = DateFormats.CalendarInfo.weekOfYear()
        val tomorrowForCount = Calendar.getInstance()
        tomorrowForCount.add(Calendar.DATE, 1)
        // Date.day is the deprecated getDay and gives tomorrow's day of week, from 0 for Sunday to
        // 6. It is passed with 86400 to rewardForSteps to get the count shown as tomorrow's
        // sign-ups.
        val tomorrowJoinCount = raceFragment.rewardForSteps(86400, tomorrowForCount.time.day)
        var sb = StringBuilder()
        // The HTML shows the pool as sign-ups times rewardMoney in yuan, and the same rewardMoney
        // value is repeated as the estimated income.
        sb.append("达到<font color=\'#4753EC\'>")
            .append(raceFragment.raceStep)
            .append("</font>步即可瓜分红包<br>红包池=报名人数<font color=\'#4753EC\'>（")
            .append(tomorrowJoinCount)
            .append("）*")
            .append(rewardMoney / 10000.0)
        raceFragment.afterDayDesText.text =
            Html.fromHtml(sb.append("元</font><br>免费报名<font color=\'#4753EC\'>+")
                .append(freeFee / 10000.0)
                .append("</font>元，预估收入<font color=\'#4753EC\'>+")
                .append(rewardMoney / 10000.0)
                .append("</font>元")
                .toString())
        // The old timer and task are cancelled and cleared before new ones are made, so repeated
        // data loads do not leave several tick tasks running against the fragment.
        raceFragment.timer?.cancel()
        raceFragment.timer = null
        raceFragment.timerTask?.cancel()
        raceFragment.timerTask = null
        raceFragment.timer = Timer()
        val tickTask = RaceTickTask(raceFragment)
        raceFragment.timerTask = tickTask
        // RaceTickTask starts at once with delay 0 and then repeats every 1000 ms on the Timer's
        // own thread.
        raceFragment.timer?.schedule(tickTask, 0L, 1000L)
        // Unlike the description text, this label shows freeFee in raw units, not divided by
        // 10000.
        raceFragment.freeEnrollGoldText.text = "+" + freeFee
        raceFragment.currentDayText.text = SimpleDateFormat("MM月dd日/今天").format(Date())
        if (raceFragment.raceBean!!.todayStatus == 0) {
            var resources = raceFragment.resources
            val drawable = resources.getDrawable(R.drawable.icon_race_not_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            raceFragment.currentDayText.setCompoundDrawables(null, null, drawable, null)
        } else {
            var resources = raceFragment.resources
            val drawable = resources.getDrawable(R.drawable.icon_race_join)
            drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
            raceFragment.currentDayText.setCompoundDrawables(null, null, drawable, null)
        }
        // Today's figures are the completion count from estimatedReward, the per-person income as
        // rewardForSteps × stepReward ÷ estimatedReward in yuan, the sign-up count, and the pool
        // as rewardForSteps × stepReward in yuan.
        raceFragment.ongoingCompleteNumText.text = DecimalFormat("#,###").format(raceFragment.estimatedReward())
        raceFragment.ongoingIncomeText.text =
            DecimalFormat("#,###.##").format(
                raceFragment.rewardForSteps(86400, DateFormats.CalendarInfo.dayOfWeek()) * raceFragment.stepReward() / raceFragment.estimatedReward() / 10000.0
            ) + "元"
        raceFragment.ongoingJoinNumText.text = raceFragment.rewardForSteps(86400, DateFormats.CalendarInfo.dayOfWeek()).toString()
        raceFragment.ongoingRedWallText.text =
            DecimalFormat("#,###.##").format(
                raceFragment.rewardForSteps(86400, DateFormats.CalendarInfo.dayOfWeek()) * raceFragment.stepReward() / 10000.0
            ) + "元"
        // The drawable is declared outside the branch so the chosen yesterday icon can be applied
        // again after the date text is set further down.
        val yesterdayDrawable: Drawable
        if (raceFragment.raceBean!!.yesterdayStatus == 0) {
            var resources = raceFragment.resources
            yesterdayDrawable = resources.getDrawable(R.drawable.icon_race_not_join)
            yesterdayDrawable.setBounds(0, 0, yesterdayDrawable.minimumWidth, yesterdayDrawable.minimumHeight)
            raceFragment.beforeDayText.setCompoundDrawables(null, null, yesterdayDrawable, null)
        } else {
            var resources = raceFragment.resources
            yesterdayDrawable = resources.getDrawable(R.drawable.icon_race_join)
            yesterdayDrawable.setBounds(0, 0, yesterdayDrawable.minimumWidth, yesterdayDrawable.minimumHeight)
            raceFragment.beforeDayText.setCompoundDrawables(null, null, yesterdayDrawable, null)
        }
        // stepTotal is compared against the selected tier. For example, raceStep 3000 with
        // stepTotal 3200 and yesterdayStatus 1 shows the button, while a stepTotal of 2999 hides
        // it. A raceStep outside the three tiers leaves the button's visibility unchanged.
        val stepTotal = GoldStorage.getTotal(AppContextHolder.getAppContext())
        // 达到所选步数且昨日已报名时才显示领奖按钮
        when (raceFragment.raceStep) {
            1000 ->
                if (stepTotal < 1000 || raceFragment.raceBean!!.yesterdayStatus != 1) {
                    raceFragment.getRewardText.visibility = View.GONE
                } else {
                    raceFragment.getRewardText.visibility = View.VISIBLE
                }
            3000 ->
                if (stepTotal < 3000 || raceFragment.raceBean!!.yesterdayStatus != 1) {
                    raceFragment.getRewardText.visibility = View.GONE
                } else {
                    raceFragment.getRewardText.visibility = View.VISIBLE
                }
            8000 ->
                if (stepTotal < 8000 || raceFragment.raceBean!!.yesterdayStatus != 1) {
                    raceFragment.getRewardText.visibility = View.GONE
                } else {
                    raceFragment.getRewardText.visibility = View.VISIBLE
                }
        }
        val yesterday = Calendar.getInstance()
        yesterday.add(Calendar.DATE, -1)
        raceFragment.beforeDayText.text = SimpleDateFormat("MM月dd日/昨天").format(yesterday.time)
        raceFragment.beforeDayText.setCompoundDrawables(null, null, yesterdayDrawable, null)
        val incomeDay = Calendar.getInstance()
        incomeDay.add(Calendar.DATE, -1)
        // Yesterday's income and sign-up count take yesterday's day of week from Date.day, with
        // the same 86400 argument as the other rewardForSteps calls.
        raceFragment.beforeIncomeText.text =
            DecimalFormat("#,###.##").format(
                raceFragment.rewardForSteps(86400, incomeDay.time.day) * raceFragment.stepReward() / 10000.0
            ) + "元"
        val joinDay = Calendar.getInstance()
        joinDay.add(Calendar.DATE, -1)
        raceFragment.beforeJoinNumText.text = raceFragment.rewardForSteps(86400, joinDay.time.day).toString()
        return Unit
    }

    /**
     * Kinds 0 and 1 treat the argument as a View, and every other kind, not just 2, takes the
     * race-data path.
     */
    override fun invoke(arg: Any?): Any? =
        when (kind) {
            0 -> onClockInClick(arg)
            1 -> onSelect8000Click(arg)
            else -> onRaceDataLoaded(arg)
        }
}
