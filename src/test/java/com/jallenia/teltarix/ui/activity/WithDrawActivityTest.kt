/*
 * Exercises the withdraw page against the stub server for a tourist logged in through the splash
 * screen. Setup gives the tourist 50000 points, opens the use-time gate and sets the bind flag.
 * The main test picks the 1 amount, confirms the video dialog, then fills and submits
 * certification. It expects a withdrawal of 1 costing 10000 points, then a reload whose list no
 * longer starts at 0.3. Other tests cover an earlier withdrawal's query result as Users.clock
 * moves, the certification checks, and the unbound case with the rule page and the use-time
 * countdown.
 */
package com.jallenia.teltarix.ui.activity

import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.dialog.SpHelper
import app.session.UserCache
import app.util.DebounceState
import com.csch.moneywalk.R
import com.jallenia.base.view.activity.WebViewActivity
import com.jallenia.teltarix.App
import com.jallenia.teltarix.dialog.CertificationDialog
import com.jallenia.teltarix.ui.splash.SplashLoginActivity
import com.jallenia.teltarix.ui.fragment.EarnJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer
import stubserver.User
import stubserver.Users
import java.time.LocalDateTime

/** Withdraw job: amounts, the video, the certification dialog, the submit and the reload; then its branches. */
@RunWith(RobolectricTestRunner::class)
class WithDrawActivityTest {
    /**
     * Looked up on each use rather than stored, since Robolectric gives each test its own
     * application.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * The stub server's record for the logged-in token; tests set and read its points and
     * withdrawals directly.
     */
    private lateinit var user: User

    @Before
    fun login() {
        TestServer.start()
        // Setting up the splash activity logs in a tourist; the wait holds until a token is
        // cached.
        Robolectric.buildActivity(SplashLoginActivity::class.java).setup()
        waitFor { UserCache.getToken(app).isNotEmpty() }
        user = Users.byToken[UserCache.getToken(app)]!!
        // Drains every activity the splash started so later nextStartedActivity checks only see
        // this test's starts.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The key-value store outlives a test in this JVM: no withdraw reported yet.
        SpHelper.put("WITHDRAW_LAST_ID", -1L)
        // Server-side points; bindWechat copies them into the cached user as well.
        user.point = 50000
        // Ten minutes of use already: the new user's gate is open.
        app.getSharedPreferences("total_use_time", 0).edit().putLong("total_use_time", 3_600_000L).commit()
        bindWechat(1)
    }

    @After
    fun stop() {
        TestServer.stop()
        // Restores the real clock, because the tests shift it forward by minutes.
        Users.clock = { LocalDateTime.now() }
    }

    private fun bindWechat(bound: Int) {
        // Writes the bind flag and the server's points into the cached user.
        val u = UserCache.getUserInfo(app)
        u.bindWechat = bound
        u.point = user.point
        UserCache.saveUserInfo(app, u)
    }

    private fun open(): WithDrawActivity {
        val activity = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        // Lets 400 ms of posted work run, then waits for the first amount item to become visible
        // as the sign that the amounts have loaded.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertTrue(waitFor { activity.findViewById<View>(R.id.item1).visibility == View.VISIBLE })
        return activity
    }

    /**
     * Labels of the visible amount items in layout order; hidden items are left out, so the list
     * shows which amounts are offered.
     */
    private fun amounts(activity: WithDrawActivity) = listOf(R.id.item1, R.id.item2, R.id.item3, R.id.item4, R.id.item5, R.id.item6)
        .map { activity.findViewById<View>(it) }.filter { it.visibility == View.VISIBLE }
        .map { it.findViewById<TextView>(R.id.tv_money).text.toString() }

    private fun certification(activity: WithDrawActivity): CertificationDialog? {
        // The wait's result is not asserted: if no dialog appears within 3 s the cast yields null
        // and callers fail on !!.
        waitFor(3_000) { activity.supportFragmentManager.findFragmentByTag("certification") != null }
        return activity.supportFragmentManager.findFragmentByTag("certification") as CertificationDialog?
    }

    private fun fill(dialog: CertificationDialog, name: String, mobile: String, card: String) {
        // The inputs live in the dialog's own window, not in the activity's view tree.
        val v = dialog.dialog!!.window!!.decorView
        v.findViewById<EditText>(R.id.edit_certification_name).setText(name)
        v.findViewById<EditText>(R.id.edit_certification_mobile).setText(mobile)
        v.findViewById<EditText>(R.id.edit_certification_card).setText(card)
    }

    private fun submit(dialog: CertificationDialog) {
        // A second tap on the same view within 2 s is dropped (DebouncedClickListener): start the interval again.
        DebounceState.lastViewHash = 0
        dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.but_submit_certification).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun text(activity: WithDrawActivity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun videoThenCertificationSubmitsTheWithdrawalAndReloads() {
        val activity = open()
        // Needed points are 10,000 per unit of amount: 0.3 shows 3,000, and after item2 is picked,
        // 1 shows 10,000, matching the drop from 50000 to 40000 below.
        assertEquals(listOf("0.3", "1", "5", "10", "20", "50"), amounts(activity))
        assertEquals("3,000", text(activity, R.id.tv_need_gold))
        assertEquals("50000", text(activity, R.id.tv_withdraw_gold))
        assertTrue(text(activity, R.id.tv_withdraw_notify).contains("成功提现100元"))
        activity.findViewById<View>(R.id.item2).performClick()
        assertEquals("10,000", text(activity, R.id.tv_need_gold))

        activity.findViewById<View>(R.id.sll_withdraw_button).performClick()
        val confirm = ShadowDialog.getLatestDialog()
        assertEquals("完整观看视频提现秒到", confirm.findViewById<TextView>(R.id.tvTitle).text.toString())
        // Agreeing to the video dialog leads to the certification dialog, which is found by its
        // fragment tag.
        confirm.findViewById<View>(R.id.tvAgree).performClick()
        val dialog = certification(activity)!!
        fill(dialog, "张三", "13800000000", "11010519491231002X")
        // Mode 4 (the server's first method) asks for the agreement tick first.
        submit(dialog)
        assertEquals("请勾选《灵活就业合作伙伴协议》", ShadowToast.getTextOfLatestToast())
        dialog.dialog!!.window!!.decorView.findViewById<View>(R.id.iv_selector).performClick()
        submit(dialog)

        // Success shows both as a recorded withdrawal and as the certification fragment being
        // gone.
        assertTrue(waitFor { user.withdrawals.isNotEmpty() && activity.supportFragmentManager.findFragmentByTag("certification") == null })
        assertEquals("1", user.withdrawals[0].amount)
        assertEquals(40000, user.point)
        // The dismissed dialog reloads the page: 0.3 was the new user's amount.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(400))
        assertTrue(waitFor { amounts(activity).firstOrNull() == "1" })
    }

    @Test
    fun queryResultPaidOnceFailedPrefillsCertificationPendingToasts() {
        // Seeds an earlier withdrawal for the page to query on open; its name and id show up again
        // below in the pre-filled dialog.
        user.withdrawals.add(stubserver.Withdrawal(Users.newWithdrawId(), "1", 4, "13800000000", "张三", "123"))
        open()
        // Right after the record is made, opening the page reports it as still being handled.
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast()?.contains("正在受理中") == true })

        // A minute later the bad identity number fails: the dialog opens pre-filled and certifies the same record.
        Users.clock = { LocalDateTime.now().plusMinutes(2) }
        val activity = open()
        val dialog = certification(activity)!!
        val v = dialog.dialog!!.window!!.decorView
        assertEquals("认证失败", v.findViewById<TextView>(R.id.tv_certification_title).text.toString())
        assertEquals("张三", v.findViewById<EditText>(R.id.edit_certification_name).text.toString())
        // withdrawId ties the resubmitted certification to the existing record, so no second
        // withdrawal is created, as the size check shows.
        assertEquals(user.withdrawals[0].id.toString(), dialog.withdrawId)
        v.findViewById<EditText>(R.id.edit_certification_card).setText("11010519491231002X")
        // The query and the withdraw mode load in parallel: a dialog opened before the mode came has the box ticked.
        v.findViewById<View>(R.id.iv_selector).let { if (!it.isSelected) it.performClick() }
        submit(dialog)
        // The wait is on the server record's retryStatus changing, which shows the resubmission
        // reached it.
        assertTrue(waitFor { user.withdrawals[0].retryStatus == 3 })
        assertEquals(1, user.withdrawals.size)

        // Four minutes on, the query reports the payout, and the record's id is stored as the last
        // one reported.
        Users.clock = { LocalDateTime.now().plusMinutes(4) }
        ShadowToast.reset()
        open()
        assertTrue(waitFor { ShadowToast.getTextOfLatestToast() == "提现成功，已打款至微信账户" })
        assertEquals(user.withdrawals[0].id, SpHelper.get("WITHDRAW_LAST_ID", -1L))
        ShadowToast.reset()
        open()
        // A condition that never holds just spends 1 s letting the page load; no toast may show,
        // because this id was already reported.
        waitFor(1_000) { false }
        assertEquals(0, ShadowToast.shownToastCount())
    }

    @Test
    fun certificationChecksInOrder() {
        val activity = open()
        activity.findViewById<View>(R.id.sll_withdraw_button).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvAgree).performClick()
        val dialog = certification(activity)!!
        // Each case fills all three fields, so values from the previous case are overwritten, and
        // expects exactly one hint.
        for ((entry, hint) in listOf(
            Triple("", "", "") to "请正确输入有效信息",
            Triple("张三", "", "") to "请正确输入手机号",
            Triple("", "13800000000", "") to "请输入姓名",
            Triple("张三", "13800000000", "") to "请正确输入身份证",
        )) {
            fill(dialog, entry.first, entry.second, entry.third)
            submit(dialog)
            assertEquals(hint, ShadowToast.getTextOfLatestToast())
        }
        // None of the refused submits reached the server.
        assertTrue(user.withdrawals.isEmpty())
        // The agreement opens the service page the settings name.
        val tips = dialog.dialog!!.window!!.decorView.findViewById<TextView>(R.id.tv_tips).text as Spanned
        // The last clickable span in the tips is the agreement link; a throwaway view is enough to
        // click it.
        tips.getSpans(0, tips.length, ClickableSpan::class.java).last().onClick(View(activity))
        assertTrue(waitFor {
            // peek leaves the started intent queued; the page is identified by its url extra.
            shadowOf(app).peekNextStartedActivity()?.getStringExtra("url") == "http://127.0.0.1:18080/page/service"
        })
    }

    @Test
    fun unboundWechatUseTimeGateAndRule() {
        // The cached user is unbound here, so the withdraw button first asks for a bind.
        bindWechat(0)
        val activity = open()
        activity.findViewById<View>(R.id.sll_withdraw_button).performClick()
        val warning = ShadowDialog.getLatestDialog()
        assertEquals("提现需要绑定微信哦", warning.findViewById<TextView>(R.id.tvContent).text.toString())
        warning.findViewById<View>(R.id.tvAgree).performClick()
        // No WeChat app here: the bind request stops at its own hint.
        assertEquals("请先安装微信客户端", ShadowToast.getTextOfLatestToast())

        activity.findViewById<View>(R.id.tv_rule).performClick()
        // The rule row opens a web page.
        val rule = shadowOf(app).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, rule.component!!.className)

        // A new user with under ten minutes of use waits; the countdown ticks down.
        app.getSharedPreferences("total_use_time", 0).edit().putLong("total_use_time", 0L).commit()
        // With no stored use time and a start 592 s back, the page opens short of the gate, shows
        // the countdown, and within the 15 s wait below swaps it for the withdraw button.
        App.startTime = System.currentTimeMillis() - 592_000L
        val gated = Robolectric.buildActivity(WithDrawActivity::class.java).setup().get()
        assertEquals(View.GONE, gated.findViewById<View>(R.id.sll_withdraw_button).visibility)
        assertEquals(View.VISIBLE, gated.findViewById<View>(R.id.sll_countdown_button).visibility)
        assertTrue(waitFor { text(gated, R.id.tv_countdown_button) == "0小时后可提现" })
        assertTrue(waitFor(15_000) { gated.findViewById<View>(R.id.sll_withdraw_button).visibility == View.VISIBLE })
        assertEquals(View.GONE, gated.findViewById<View>(R.id.sll_countdown_button).visibility)
    }
}
