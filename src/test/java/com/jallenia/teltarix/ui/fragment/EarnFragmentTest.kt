/*
 * Drives the earn tab under Robolectric against TestServer. Each test logs a tourist in with
 * EarnJobs.login and opens the tab with EarnJobs.earnTab. It then clicks views and checks both the
 * text the tab renders and the server-side User record. Server answers arrive off the main thread,
 * so each check after a click goes through waitFor, which idles the main looper until the
 * condition holds. A newDialog probe is taken before a click so that the reward dialog it opens
 * can be told apart from dialogs that were already shown.
 */
package com.jallenia.teltarix.ui.fragment

import android.view.View
import android.os.Looper
import android.widget.LinearLayout
import android.widget.TextView
import app.session.UserCache
import com.csch.moneywalk.R
import com.csch.moneywalk.wxapi.WXEntryActivity
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.activity.GuaGuaActivity
import com.jallenia.teltarix.ui.activity.HealthClockInActivity
import com.jallenia.teltarix.ui.activity.MyGoldActivity
import com.jallenia.teltarix.ui.activity.OpenRedEnvelopesActivity
import com.jallenia.teltarix.ui.activity.PhoneLoginActivity
import com.jallenia.teltarix.ui.activity.WithDrawActivity
import com.jallenia.teltarix.ui.fragment.EarnJobs.newDialog
import com.jallenia.teltarix.ui.fragment.EarnJobs.nextStarted
import com.jallenia.teltarix.ui.fragment.EarnJobs.rewardOf
import com.jallenia.teltarix.ui.fragment.EarnJobs.find
import com.jallenia.teltarix.ui.fragment.EarnJobs.text
import com.jallenia.teltarix.ui.fragment.EarnJobs.waitFor
import com.tencent.mm.opensdk.modelmsg.SendAuth
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.Users
import stubserver.Withdrawal
import java.time.Duration
import java.time.LocalDateTime

/** The earn tab (MainActivity's tab 1): sign-in row, newbie, daily and sport tasks, and the screens it opens. */
@RunWith(RobolectricTestRunner::class)
class EarnFragmentTest {
    @Before fun setUp() = EarnJobs.startServer()
    /**
     * Stopping also resets Users.clock to real time, so the clock that videoShareAndSportTasks
     * moves forward does not carry into the next test.
     */
    @After fun tearDown() = EarnJobs.stopServer()

    /** The action button of the task row whose title starts with [title]. */
    private fun row(list: LinearLayout, title: String): TextView {
        // Only the list's direct children are scanned, and first throws if no title starts with
        // title, so looking up a removed row fails instead of returning null.
        val r = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.tv_task_title)?.text?.startsWith(title) == true }
        return r.findViewById(R.id.tv_task_action)
    }

    /**
     * Children without a tv_task_title view are dropped by mapNotNull, so the result holds task
     * titles only, in display order.
     */
    private fun titles(list: LinearLayout) = (0 until list.childCount).mapNotNull {
        list.getChildAt(it).findViewById<TextView>(R.id.tv_task_title)?.text?.toString()
    }

    @Test
    fun signRowAndDoubleSignAfterVideo() {
        val u = EarnJobs.login()
        val earn = EarnJobs.earnTab()
        val b = earn.requireView()
        assertEquals("已连续签到0天", text(b, R.id.tv_total_sign_day))
        // signToday calls the API directly, so the tab learns of it only when loadEarnGoldInfo
        // reloads, and that reload answers asynchronously.
        EarnJobs.signToday()
        earn.presenter.loadEarnGoldInfo()
        assertTrue(waitFor { earn.earnGoldBean!!.continuityDays == 1 })
        assertEquals(u.point.toString(), earn.tv_total_gold.text.toString())
        assertEquals("已连续签到1天", text(b, R.id.tv_total_sign_day))
        // Day 1 is signed but not yet doubled, so its slot shows the pending-double label while
        // day 2 still shows its number.
        assertEquals("待翻倍", text(find(b, R.id.sign_item1), R.id.tv_seize_gold_des))
        assertEquals("02", text(find(b, R.id.sign_item2), R.id.tv_seize_gold_des))
        assertEquals("第7天", text(find(b, R.id.sign_item7), R.id.tv_seize_gold_num))
        assertEquals("翻倍签到", text(b, R.id.tv_sign_status))

        val before = u.point
        // The probe is taken before the click, so whatever dialog is latest at this moment counts
        // as old.
        val dialog = newDialog()
        find<View>(b, R.id.tv_sign_status).performClick()
        assertTrue(waitFor { dialog() != null })
        // The amount the dialog shows must equal what the server added since before, so the
        // doubled reward that is shown and the one that is paid agree.
        assertEquals((u.point - before).toString(), rewardOf(dialog()!!))
        assertEquals("已翻倍", text(b, R.id.tv_sign_status))
        assertEquals("已签到", text(find(b, R.id.sign_item1), R.id.tv_seize_gold_des))
        assertEquals(u.point.toString(), earn.tv_total_gold.text.toString())
    }

    @Test
    fun newbieTasksOpenTheirScreensThenClaimOnce() {
        val u = EarnJobs.login()
        val earn = EarnJobs.earnTab()
        val list = find<LinearLayout>(earn.requireView(), R.id.ll_task_new)
        assertEquals(listOf("绑定微信", "绑定手机号", "首次提现"), titles(list))

        row(list, "首次提现").performClick()
        assertEquals(WithDrawActivity::class.java.name, nextStarted()!!.component!!.className)
        row(list, "绑定手机号").performClick()
        val phone = nextStarted()!!
        assertEquals(PhoneLoginActivity::class.java.name, phone.component!!.className)
        assertEquals(1, phone.getIntExtra("from", 0))
        row(list, "绑定微信").performClick()  // no WeChat app here: its own "not installed" path
        assertEquals(null, u.wxOpenId)

        // What the bind screens leave behind: a phone bound on the server, WeChat's answer at WXEntryActivity.
        u.mobile = "13800000000"
        // WXEntryActivity is built directly and handed a successful SendAuth response (errCode 0),
        // and the test waits until the cached user info reports bindWechat = 1.
        val wx = Robolectric.buildActivity(WXEntryActivity::class.java).create().get()
        wx.onResp(SendAuth.Resp().apply { errCode = 0; code = "earn-code"; state = "earn" })
        assertTrue(waitFor { UserCache.getUserInfo(App.appContext).bindWechat == 1 })
        earn.presenter.loadEarnGoldInfo()
        // Both bind rows must switch to the claim label once the tab has reloaded after the phone
        // and WeChat binds.
        assertTrue(waitFor { row(list, "绑定手机号").text == "领取" && row(list, "绑定微信").text == "领取" })

        // Each bind claim must pay 2000, remove its row and record its endpoint path in the
        // server's oncePaid set.
        for ((title, path) in listOf("绑定手机号" to "receiveBindMobilePoint", "绑定微信" to "receiveBindWechatPoint")) {
            val dialog = newDialog()
            row(list, title).performClick()
            assertTrue(waitFor { dialog() != null && title !in titles(list) })
            assertEquals("2000", rewardOf(dialog()!!))
            assertTrue(path in u.oncePaid)
        }
        // After both claims only the first-withdrawal task is left.
        assertEquals(listOf("首次提现"), titles(list))
    }

    @Test
    fun videoShareAndSportTasks() {
        val u = EarnJobs.login()
        val earn = EarnJobs.earnTab()
        val day = find<LinearLayout>(earn.requireView(), R.id.ll_day_task)
        // Before any video the title carries 0/10 and the button shows its default label.
        assertEquals("看视频", row(day, "看视频领金币(0/10)").text.toString())
        var dialog = newDialog()
        row(day, "看视频领金币").performClick()
        assertTrue(waitFor { dialog() != null && titles(day).any { it.startsWith("看视频领金币(1/10)") } })
        assertEquals("100", rewardOf(dialog()!!))
        // After a video the button shows an mm:ss cooldown of under a minute, such as 00:59.
        assertTrue(Regex("00:[0-5]\\d").matches(row(day, "看视频领金币").text))
        // Advancing the main looper by 61 seconds lets the cooldown run out, and the button
        // returns to its label.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("看视频", row(day, "看视频领金币").text.toString())

        // Share: the WeChat share request (no WeChat here); after a withdrawal the claim.
        assertEquals("去分享", row(day, "分享给好友").text.toString())
        row(day, "分享给好友").performClick()
        // The claim appears only after the server user has a withdrawal and the tab has reloaded;
        // the share click alone does not produce it.
        u.withdrawals.add(Withdrawal(1, "0.3", 1, "", "", ""))
        earn.presenter.loadEarnGoldInfo()
        assertTrue(waitFor { row(day, "分享给好友").text == "领取" })
        dialog = newDialog()
        row(day, "分享给好友").performClick()
        assertTrue(waitFor { dialog() != null && row(day, "分享给好友").text == "去分享" })
        assertTrue("receiveOtherWithdrawPoint" in u.oncePaid)

        // Sport clock-in: start, the countdown, then the claim.
        val motion = find<LinearLayout>(earn.requireView(), R.id.ll_motion)
        row(motion, "运动打卡1").performClick()
        assertTrue(waitFor { row(motion, "运动打卡1").text == "10:00" })
        val started = LocalDateTime.now()
        // Users.clock is set 601 seconds past the start, one second beyond ten minutes, so the
        // server sees the clock-in as done whatever the real time is.
        Users.clock = { started.plusSeconds(601) }
        // The looper idles in 10-second steps, at most 70 times (700 s), and the check before each
        // step stops the idling once the claim label appears.
        repeat(70) { if (row(motion, "运动打卡1").text != "领取") shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10)) }
        assertEquals("领取", row(motion, "运动打卡1").text.toString())
        dialog = newDialog()
        row(motion, "运动打卡1").performClick()
        // The claim must pay 40 and raise the count to 1/3.
        assertTrue(waitFor { dialog() != null && titles(motion).any { it.startsWith("运动打卡1(1/3)") } })
        assertEquals("40", rewardOf(dialog()!!))
        assertEquals("去打卡", row(motion, "运动打卡1").text.toString())
    }

    @Test
    fun entriesOpenTheirScreens() {
        EarnJobs.login()
        val b = EarnJobs.earnTab().requireView()
        // nextStarted consumes each started intent, so every iteration sees only the activity that
        // its own click opened.
        for ((view, cls) in listOf(
            R.id.iv_hot_item1 to OpenRedEnvelopesActivity::class.java, R.id.iv_hot_item2 to GuaGuaActivity::class.java,
            R.id.iv_hot_item3 to HealthClockInActivity::class.java, R.id.rl_data_detail to MyGoldActivity::class.java,
            R.id.tv_withdraw to WithDrawActivity::class.java,
        )) {
            find<View>(b, view).performClick()
            assertEquals(cls.name, nextStarted()!!.component!!.className)
        }
    }
}
