package com.jallenia.teltarix.ui.fragment

import android.app.Dialog
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.main.AppStart
import com.jallenia.teltarix.ui.main.MainActivity
import app.teltarix.handlers.NavClickListener
import app.teltarix.handlers.ViewClickDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast

/** The shake tab with the stand-in server: red packet and its double, videos for more shakes, rules, the home tab's entry. */
@RunWith(RobolectricTestRunner::class)
class ShakeFragmentTest {
    private lateinit var main: MainActivity
    /**
     * This is a getter, so the fragment is fetched from tab 2 again on every use rather than kept.
     */
    private val shake get() = main.tabFragments[2] as ShakeFragment
    /**
     * The same sensor object is added to the SensorManager and set on every event, so events reach
     * listeners registered for it.
     */
    private val accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER)

    @Before
    fun start() {
        AppStart.startServer()
        // The accelerometer is added before MainActivity is built, so it is already present when
        // the activity and its tabs start.
        sensors().addSensor(accelerometer)
        main = AppStart.main().get()
    }

    @After
    fun stop() = AppStart.stopServer()

    private fun sensors() = shadowOf(RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE) as SensorManager)

    /**
     * In m/s² these values give a magnitude of about 27 (the square root of 625 + 9 + 96.04),
     * almost three times the resting 9.8 carried by the z value.
     */
    private fun shakePhone() = sensors().sendSensorEventToListeners(
        SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(floatArrayOf(25f, 3f, 9.8f)).build()
    )

    /** Taps the shake tab and waits until its counts read [left]. */
    private fun openShakeTab(left: String) {
        main.findViewById<LinearLayout>(R.id.tab_container).getChildAt(2).performClick()
        // Waiting for the resumed state and the expected count text makes sure the tab has loaded
        // the server's counts before a test acts.
        assertTrue(AppStart.idleUntil { shake.isResumed && left() == left })
    }

    /** The latest toast's text (DoKit's toasts carry it in their view). */
    private fun toast(): String? = ShadowToast.getLatestToast()?.let {
        // When the plain text is null, the text is read from the toast's own message view instead.
        ShadowToast.getTextOfLatestToast() ?: it.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    private fun left() = shake.tvLeftTime.text.toString()

    /** Waits for a dialog not shown before that holds the view [id]. */
    private fun newDialog(id: Int, before: List<Dialog>, waitMillis: Long = 10_000): Dialog? {
        var found: Dialog? = null
        AppStart.idleUntil(waitMillis) {
            // Excluding the dialogs in before means a reward dialog still in the list from an
            // earlier step cannot be taken for the new one.
            found = ShadowDialog.getShownDialogs().lastOrNull { it !in before && it.isShowing && it.findViewById<View>(id) != null }
            found != null
        }
        // On timeout this returns null instead of failing, which lets the test with no shakes left
        // assert that no reward dialog appears.
        return found
    }

    /**
     * The list is copied, so dialogs shown later do not change the snapshot.
     */
    private fun shown() = ShadowDialog.getShownDialogs().toList()

    @Test
    fun shakeOpensRedPacketThenDoublesItThroughAVideo() {
        openShakeTab("剩余 5 次机会")
        var before = shown()
        shakePhone()
        newDialog(R.id.iv_open, before)!!.findViewById<View>(R.id.iv_open).performClick()

        before = shown()
        val reward = newDialog(R.id.tv_gift_des, before)!!
        val user = AppStart.serverUser()
        // The reward dialog's amount must be plain digits, because toInt throws otherwise.
        val got = reward.findViewById<TextView>(R.id.tv_gift_des).text.toString().toInt()
        val gold = user.point
        assertTrue(got > 0)
        // The gold line starts with the server's total followed by "≈", so the prefix check
        // ignores whatever follows it.
        assertTrue(reward.findViewById<TextView>(R.id.tv_my_gold).text.startsWith("$gold≈"))

        // The double: a reward video, then getDoubleCoin pays the same again.
        before = shown()
        reward.findViewById<View>(R.id.fl_button).performClick()
        val double = newDialog(R.id.tv_gift_des, before)!!
        assertFalse(reward.isShowing)
        // The double pays the same amount again: for example, with 300 gold and 50 from the
        // packet, the server reaches 350.
        assertTrue(AppStart.idleUntil { user.point == gold + got })
        assertEquals(got.toString(), double.findViewById<TextView>(R.id.tv_gift_des).text.toString())
        assertTrue(double.findViewById<TextView>(R.id.tv_my_gold).text.startsWith("${gold + got}≈"))
        double.findViewById<View>(R.id.fl_button).performClick()
        assertFalse(shake.isShaking)
        // Only after the second dialog is closed does the count drop from 5 to 4.
        assertTrue(AppStart.idleUntil { left() == "剩余 4 次机会" })

        // The next shake works again.
        before = shown()
        shakePhone()
        assertTrue(newDialog(R.id.iv_open, before) != null)
    }

    @Test
    fun videoAddsShakesAndRulesShow() {
        // The counts are set on the server before the tab opens, so its first load shows 0.
        AppStart.serverUser().daily().shakeLeft = 0
        openShakeTab("剩余 0 次机会")
        assertEquals("看视频得次数", shake.tvShake.text.toString())
        shake.llLeft.performClick()
        // The video on the count area adds one shake, taking 0 to 1.
        assertTrue(AppStart.idleUntil { left() == "剩余 1 次机会" })
        assertTrue(AppStart.idleUntil { toast() == "领取额外次数成功~" })
        assertEquals("摇一摇领金币", shake.tvShake.text.toString())
        shake.llGo.performClick()
        // The go button also plays a video and adds one more shake, taking 1 to 2.
        assertTrue(AppStart.idleUntil { left() == "剩余 2 次机会" })
        assertEquals(3, AppStart.serverUser().daily().shakeVideosLeft)

        shake.tvRule.performClick()
        // The rules are the latest AlertDialog, so its title is read through the AlertDialog
        // shadow.
        val rules = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(rules.isShowing)
        assertEquals("活动规则", shadowOf(rules).title.toString())
    }

    @Test
    fun homeTabsShakeEntrySwitchesHereAndShakesOrWatchesAVideo() {
        val home = main.mainFragment
        // The home view's click listener is wired asynchronously, so the test waits for it before
        // tapping.
        assertTrue(AppStart.idleUntil { shadowOf(home.requireView().findViewById<View>(R.id.rl_timer)).onClickListener is NavClickListener })
        var before = shown()
        home.requireView().findViewById<View>(R.id.rl_timer).performClick()
        assertTrue(AppStart.idleUntil { shake.isResumed })
        // Switching tabs leaves a closeable dialog open, and it is closed here before the shaking
        // state is checked.
        newDialog(R.id.iv_close, before)!!.findViewById<View>(R.id.iv_close).performClick()
        assertFalse(shake.isShaking)

        // No shakes left but videos: the home tab's shake block plays one and adds a shake here.
        AppStart.serverUser().daily().shakeLeft = 0
        // The test returns to the home tab so its shake block can be tapped again under the new
        // count.
        main.selectTab(0)
        assertTrue(AppStart.idleUntil { shadowOf(home.shakeLayout).onClickListener is ViewClickDispatcher })
        home.shakeLayout.performClick()
        // With no shakes left, this tap plays a video that adds a shake, so the shake tab shows 1.
        assertTrue(AppStart.idleUntil { shake.isResumed && left() == "剩余 1 次机会" })
        assertEquals(1, AppStart.serverUser().daily().shakeLeft)
    }

    @Test
    fun noShakesLeftShowsSoAndAShakeGetsNothing() {
        // With both counts at zero, neither a shake nor a video can add anything.
        AppStart.serverUser().daily().apply { shakeLeft = 0; shakeVideosLeft = 0 }
        openShakeTab("剩余 0 次机会")
        assertEquals("今日次数已用完", shake.tvShake.text.toString())
        assertEquals("明天继续", shake.tvGo.text.toString())
        val point = AppStart.serverUser().point

        var before = shown()
        shakePhone()
        newDialog(R.id.iv_open, before)!!.findViewById<View>(R.id.iv_open).performClick()
        before = shown()
        // Three seconds without a reward dialog counts as none; the toast, the unchanged gold and
        // the unchanged count then confirm the refusal.
        assertNull(newDialog(R.id.tv_gift_des, before, 3_000))
        assertEquals("今日次数已用完", toast())
        assertEquals(point, AppStart.serverUser().point)
        assertEquals("剩余 0 次机会", left())
        assertFalse(shake.isShaking)
    }
}
