/*
 * Tests the early-rise and early-sleep clock-in page against TestServer with a real logged-in
 * user. Before each test the user logs in through SplashLoginActivity, every recorded activity
 * start is drained, and a stored flag is reset. serverAt makes the server's clock start at a
 * chosen time today and then run at real speed, and After restores the real clock. open waits for
 * the first clockInInfo, and reload waits for a different object after a pause and resume. click
 * zeroes DebounceState.lastViewHash before every click, so each helper click starts from the same
 * debounce state. One test claims the wake reward through RaceFinishActivity; the other walks
 * through the sleep cards, the claim branches, the rule views and a countdown that runs past zero.
 */
package com.jallenia.teltarix.ui.activity

import android.os.Looper
import android.view.View
import android.widget.TextView
import app.dialog.SpHelper
import app.session.UserCache
import app.util.DebounceState
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.splash.SplashLoginActivity
import com.jallenia.teltarix.ui.fragment.EarnJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer
import stubserver.User
import stubserver.Users
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime

/** Early-rise / sleep clock-in: the card, the claim through RaceFinishActivity, the countdown; then its branches. */
@RunWith(RobolectricTestRunner::class)
class ClockInActivityTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private lateinit var user: User

    @Before
    fun login() {
        TestServer.start()
        Robolectric.buildActivity(SplashLoginActivity::class.java).setup()
        // Login completes asynchronously, so the test waits for a non-empty token before looking
        // up the user.
        waitFor { UserCache.getToken(app).isNotEmpty() }
        user = Users.byToken[UserCache.getToken(app)]!!
        // Draining every recorded start means later reads of nextStartedActivity see only starts
        // made by this test.
        while (shadowOf(app).nextStartedActivity != null) Unit
        // The key-value store outlives a test in this JVM: each test is a first visit.
        SpHelper.put("ClockInActivity", true)
    }

    @After
    fun stop() {
        TestServer.stop()
        // Restoring the real clock keeps a shifted clock from leaking into later tests that share
        // Users.
        Users.clock = { LocalDateTime.now() }
    }

    /** The server's clock runs from today's [time] on. */
    private fun serverAt(time: LocalTime) {
        val from = LocalDate.now().atTime(time)
        val started = System.currentTimeMillis()
        // For example, after serverAt(07:00), a read 1500 ms later gives 07:00:01.5, because
        // elapsed milliseconds times 1,000,000 are added as nanoseconds.
        Users.clock = { from.plusNanos((System.currentTimeMillis() - started) * 1_000_000) }
    }

    private fun open(): ActivityController<ClockInActivity> {
        val c = Robolectric.buildActivity(ClockInActivity::class.java).setup()
        assertTrue(waitFor { c.get().clockInInfo != null })
        return c
    }

    private fun click(activity: ClockInActivity, id: Int) {
        DebounceState.lastViewHash = 0
        activity.findViewById<View>(id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun reload(c: ActivityController<ClockInActivity>) {
        val old = c.get().clockInInfo
        c.pause().resume()
        // The comparison uses identity, so only a freshly loaded object ends the wait, even if it
        // holds equal data.
        assertTrue(waitFor { c.get().clockInInfo !== old })
    }

    @Test
    fun wakeClaimPaysThroughRaceFinishThenCountsDown() {
        serverAt(LocalTime.of(7, 0))
        val c = open()
        val a = c.get()
        assertEquals("早起打卡", a.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layout_wake).visibility)
        assertTrue(a.findViewById<View>(R.id.rl_button).isSelected)
        // First visit: the server asks for the notification prompt.
        assertTrue(waitFor { c.get().supportFragmentManager.findFragmentByTag("NotificationDialog") != null })

        // At 07:00 the wake button is selected, and clicking it starts RaceFinishActivity rather
        // than paying in place.
        click(c.get(), R.id.rl_button)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(RaceFinishActivity::class.java.name, intent.component!!.className)
        val finish = Robolectric.buildActivity(RaceFinishActivity::class.java, intent).setup().get()
        assertTrue(waitFor { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.tv_button)?.text == "奖励翻倍" })
        val first = ShadowDialog.getLatestDialog()
        first.findViewById<View>(R.id.fl_button).performClick()
        assertTrue(waitFor { ShadowDialog.getLatestDialog() !== first })
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.fl_button).performClick()
        assertTrue(waitFor { finish.isFinishing })
        // After both dialogs are confirmed, the server-side point total must be 600.
        assertEquals(600, user.point)

        reload(c)
        // After the claim is reloaded, the button is no longer selected.
        assertFalse(a.findViewById<View>(R.id.rl_button).isSelected)
        assertTrue(waitFor { a.findViewById<TextView>(R.id.tv_countdown).text.endsWith("后领睡觉补贴") })
    }

    @Test
    fun sleepCardsClaimHintsRuleAndReloadBelowZero() {
        serverAt(LocalTime.of(21, 0))
        val c = open()
        val a = c.get()
        assertEquals("早睡打卡", a.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.layout_sleep).visibility)
        // Moving the server clock to 23:30 and reloading turns the sleep card into its make-up
        // form.
        serverAt(LocalTime.of(23, 30))
        reload(c)
        assertEquals("早睡补卡", a.findViewById<TextView>(R.id.tv_title).text.toString())

        // Setting sence to null and then to 0 on the loaded info selects each refusal branch
        // without another server round trip.
        c.get().clockInInfo!!.sence = null
        click(c.get(), R.id.rl_button)
        assertEquals("请先培养好行为习惯再领取!", ShadowToast.getTextOfLatestToast())
        c.get().clockInInfo!!.sence = 0
        click(c.get(), R.id.rl_button)
        assertEquals("已领取过,次回来哦", ShadowToast.getTextOfLatestToast())

        click(c.get(), R.id.tv_rule)
        assertNotNull(c.get().supportFragmentManager.findFragmentByTag("ClockRuleDialog"))
        click(c.get(), R.id.tv_clockin_rule)
        assertEquals(View.VISIBLE, a.findViewById<View>(R.id.btn_go_rule).visibility)
        click(c.get(), R.id.tv_clockin_rule)
        assertEquals(View.GONE, a.findViewById<View>(R.id.btn_go_rule).visibility)

        // The wake card claimed 3 s before the sleep window: the countdown reaches zero and reloads.
        user.clockIns.add("1@" + LocalDate.now())
        // Starting at 19:59:57, the countdown has about 3 seconds left before it reaches zero.
        serverAt(LocalTime.of(19, 59, 57))
        reload(c)
        assertEquals("早起补卡", a.findViewById<TextView>(R.id.tv_title).text.toString())
        assertTrue(waitFor { a.findViewById<TextView>(R.id.tv_countdown).text.endsWith("后领睡觉补贴") })
        // The 10-second wait covers the countdown reaching zero and the reload that follows, which
        // changes the title.
        assertTrue(waitFor(10_000) { a.findViewById<TextView>(R.id.tv_title).text.toString() == "早睡打卡" })
        assertTrue(a.findViewById<View>(R.id.rl_button).isSelected)
    }
}
