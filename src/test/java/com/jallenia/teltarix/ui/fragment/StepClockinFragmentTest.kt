/*
 * Drives the step clock-in page under Robolectric against the test server, checking both what the
 * page shows and what the server's user record holds. Each test logs in through MainPageJobs,
 * stores today's step count in GoldStorage, opens the page by its stepClockin key and waits until
 * its clock-in info has loaded. Every tap first resets DebounceState.lastViewHash to 0, because
 * the tests tap one button several times in a row and count each tap.
 */
package com.jallenia.teltarix.ui.fragment

import android.view.View
import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.ui.fragment.MainPageJobs.shown
import com.jallenia.teltarix.ui.fragment.MainPageJobs.user
import com.jallenia.teltarix.ui.fragment.MainPageJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import storage.GoldStorage
import app.dialog.SpHelper
import app.util.DebounceState
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.TestServer

/** Step clock-in target (StepClockinFragment over MainActivity, extra page=stepClockin) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class StepClockinFragmentTest {

    @Before fun login() = MainPageJobs.login()
    @After fun stopServer() = TestServer.stop()

    private fun start(steps: Int): StepClockinFragment {
        GoldStorage.setTodaySteps(App.appContext, steps)
        // The steps are stored before the page opens. Waiting for a non-null clockinInfoLiveData
        // keeps the assertions from running before the server has answered.
        return MainPageJobs.page<StepClockinFragment>("stepClockin").also { f -> waitFor { f.clockinInfoLiveData.value != null } }
    }

    private fun v(f: StepClockinFragment, id: Int): View = f.requireView().findViewById(id)

    private fun t(f: StepClockinFragment, id: Int): TextView = f.requireView().findViewById(id)

    private fun tap(v: View) {
        DebounceState.lastViewHash = 0
        v.performClick()
    }

    @Test
    fun targetSetAfterAVideoThenReachedStepsClockIn() {
        val f = start(5000)
        assertEquals(View.VISIBLE, v(f, R.id.ll_set_target).visibility)
        assertEquals("2000步", t(f, R.id.tv_selected_target).text.toString())
        // Three taps take the picked target from 2000 to 5000, so each tap adds 1000.
        repeat(3) { tap(v(f, R.id.iv_plus)) }
        assertEquals("5000步", t(f, R.id.tv_selected_target).text.toString())
        tap(v(f, R.id.sll_confirm))
        // Confirming is answered asynchronously, so the wait needs both the server record and the
        // page's targetSteps at 5000 before the progress view is checked.
        waitFor { user().stepTarget == 5000 && f.targetSteps == 5000 }
        assertEquals(View.VISIBLE, v(f, R.id.cl_progress).visibility)
        assertEquals("目标5000步", t(f, R.id.tv_target_des).text.toString())
        assertEquals("5000", t(f, R.id.tv_current_steps).text.toString())
        assertEquals("立即打卡", t(f, R.id.tv_button).text.toString())

        val before = user().point
        tap(v(f, R.id.sll_clock_in))
        waitFor { shown(R.id.tv_gift_des) != null }
        assertTrue(user().daily().stepClockedIn)
        // The expected pay is half the target: 5000 / 2 = 2500.
        assertEquals(before + 2500, user().point)
        val reward = shown(R.id.tv_gift_des)!!
        // The test waits until the close button is visible before tapping it. Clock-in status 1 is
        // only checked after the dialog has closed.
        waitFor { reward.findViewById<View>(R.id.iv_close).visibility == View.VISIBLE }
        tap(reward.findViewById(R.id.iv_close))
        waitFor { f.clockinStatus == 1 }
        assertEquals("今日已打卡", t(f, R.id.tv_button).text.toString())
        assertEquals(true, SpHelper.get("TodayIsStepClockin", false))
    }

    @Test
    fun targetPickerStopsAtItsLimitsAndTheDialogChangesTheTarget() {
        val f = start(0)
        // At the starting 2000, a minus tap changes nothing, so 2000 is the lower limit.
        tap(v(f, R.id.iv_minus))
        assertEquals("2000步", t(f, R.id.tv_selected_target).text.toString())
        // Twenty taps from 2000 would reach 22000, but the picker stops at 20000.
        repeat(20) { tap(v(f, R.id.iv_plus)) }
        assertEquals("20000步", t(f, R.id.tv_selected_target).text.toString())

        // With the target already set on the server, the second page opens with 20000 as its
        // target.
        user().stepTarget = 20000
        val g = start(1000)
        assertEquals("未达标", t(g, R.id.tv_button).text.toString())
        // 1000 steps against a 20000 target leaves 19000 to go.
        assertEquals("还差19000步领取金币", t(g, R.id.tv_tip).text.toString())
        tap(v(g, R.id.sll_clock_in))
        tap(v(g, R.id.tv_change_target))
        waitFor { shown(R.id.must_target_tv) != null }
        val dialog = shown(R.id.must_target_tv)!!
        val text = dialog.findViewById<TextView>(R.id.must_target_tv)
        assertEquals("20000步", text.text.toString())
        // In the dialog, plus at 20000 also stays at 20000, while minus takes 1000 off.
        tap(dialog.findViewById(R.id.must_plus_iv))
        assertEquals("20000步", text.text.toString())
        tap(dialog.findViewById(R.id.must_reduce_iv))
        assertEquals("19000步", text.text.toString())
        tap(dialog.findViewById(R.id.must_ok_any))
        waitFor { user().stepTarget == 19000 && g.targetSteps == 19000 }
        assertEquals(false, user().daily().stepClockedIn)

        tap(v(g, R.id.tv_rule))
        val rule = shown(R.id.must_ok_any)!!
        tap(rule.findViewById(R.id.must_ok_any))
        assertEquals(false, rule.isShowing)
    }
}
