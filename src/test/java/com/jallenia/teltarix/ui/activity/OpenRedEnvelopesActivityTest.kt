/*
 * Enters the red envelope page from the earn tab's first hot item and walks through five
 * envelopes. The first opens by itself on entry. The second opens after that dialog is closed and
 * item two is tapped, and each later one after the previous dialog's ok button. For every
 * envelope, the dialog's amount matches the item's label, the page's point text matches the server
 * user's points, and only the fifth dialog shows the final collect label. After five, no further
 * dialog appears and the points have grown by the five labelled amounts.
 */
package com.jallenia.teltarix.ui.activity

import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.EarnJobs
import com.jallenia.teltarix.ui.fragment.EarnJobs.newDialog
import com.jallenia.teltarix.ui.fragment.EarnJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** OpenRedEnvelopesActivity (the earn tab's first hot item): the first envelope opens on entry, the rest after a tap and a video. */
@RunWith(RobolectricTestRunner::class)
class OpenRedEnvelopesActivityTest {
    @Before fun setUp() = EarnJobs.startServer()
    @After fun tearDown() = EarnJobs.stopServer()

    @Test
    fun entryOpensTheFirstEnvelopeEachPaysItsLabelUpToFive() {
        val u = EarnJobs.login()
        EarnJobs.find<android.view.View>(EarnJobs.earnTab().requireView(), R.id.iv_hot_item1).performClick()
        val intent = EarnJobs.nextStarted()!!
        var dialog = newDialog()
        val before = u.point
        val act = EarnJobs.start(intent, OpenRedEnvelopesActivity::class.java)

        // n counts envelopes opened so far, and item n - 1 is the one just opened; e.g. n = 2
        // reads the label of the item tapped after the first dialog closed.
        for (n in 1..5) {
            assertTrue(waitFor { dialog() != null })
            val d = dialog()!!
            assertEquals(n, u.daily().envelopesOpened)
            val label = act.itemViews[n - 1].findViewById<TextView>(R.id.must_opened_tv).text.toString()
            assertEquals(label, d.findViewById<TextView>(R.id.must_money_tv).text.toString())
            assertEquals(u.point.toString(), act.pointText!!.text.toString())
            assertEquals(n == 5, d.findViewById<TextView>(R.id.must_ok_tv).text == "开心收下")
            // The probe is re-armed before the tap so it waits for a dialog other than d.
            dialog = newDialog(d)
            if (n == 1) {
                // Closed, then the second envelope tapped.
                d.findViewById<android.view.View>(R.id.must_close_any).performClick()
                act.itemViews[1].performClick()
            } else {
                d.findViewById<android.view.View>(R.id.must_ok_any).performClick()
            }
        }
        assertFalse(dialog() != null)
        assertEquals(5, u.daily().envelopesOpened)
        // The five labels add 3000 + 5000 + 8000 + 10000 + 20000 = 46,000 to the starting points.
        assertEquals(before + 3000 + 5000 + 8000 + 10000 + 20000, u.point)
    }
}
