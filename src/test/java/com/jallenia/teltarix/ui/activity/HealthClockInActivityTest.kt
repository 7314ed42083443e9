/*
 * Drives the health clock-in page, opened from the earn tab's third hot item, against the stub
 * server. Entering the page shows the not-yet-clocked-in texts and pops a reward dialog paying
 * 120, and by then the server's user already counts one health day. The dialog's button opens a
 * second dialog that adds another 120 to the user's points. That dialog's button closes it and
 * reloads the page into the clocked-in state with a count of 1.
 */
package com.jallenia.teltarix.ui.activity

import android.view.View
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.EarnJobs
import com.jallenia.teltarix.ui.fragment.EarnJobs.newDialog
import com.jallenia.teltarix.ui.fragment.EarnJobs.rewardOf
import com.jallenia.teltarix.ui.fragment.EarnJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** HealthClockInActivity (the earn tab's third hot item): the day's clock-in, its reward and double. */
@RunWith(RobolectricTestRunner::class)
class HealthClockInActivityTest {
    @Before fun setUp() = EarnJobs.startServer()
    @After fun tearDown() = EarnJobs.stopServer()

    @Test
    fun clockInPaysOnceItsDoubleWhenOfferedAndCloseReloads() {
        val u = EarnJobs.login()
        EarnJobs.find<android.view.View>(EarnJobs.earnTab().requireView(), R.id.iv_hot_item3).performClick()
        // newDialog returns a probe that is called later to get a dialog shown since it was made,
        // or null; newDialog(d) looks for one other than d.
        val dialog = newDialog()
        val act = EarnJobs.start(EarnJobs.nextStarted()!!, HealthClockInActivity::class.java)
        assertTrue(waitFor { dialog() != null })
        assertEquals("每天喝够8杯水，打卡领金币", act.promptText.text.toString())
        assertEquals("000", act.daysText.text.toString())
        assertEquals("已积累打卡0天", act.clockInDaysText.text.toString())
        val d = dialog()!!
        assertEquals("120", rewardOf(d))
        assertEquals(1, u.healthDays)

        val before = u.point
        val double = newDialog(d)
        d.findViewById<View>(R.id.fl_button).performClick()  // "奖励翻倍"
        assertTrue(waitFor { double() != null })
        assertEquals("120", rewardOf(double()!!))
        // The double is credited by the time the second dialog shows, before its button is tapped,
        // so points are compared with the value read before the first tap.
        assertEquals(before + 120, u.point)
        double()!!.findViewById<View>(R.id.fl_button).performClick()  // "开心收下": closes and reloads
        // The reload finishes later, so the wait is on the day counter turning from 000 to 001
        // before the other two texts are read.
        assertTrue(waitFor { act.daysText.text == "001" })
        assertEquals("今日已打卡，明天继续保持", act.promptText.text.toString())
        assertEquals("已积累打卡1天", act.clockInDaysText.text.toString())
    }
}
