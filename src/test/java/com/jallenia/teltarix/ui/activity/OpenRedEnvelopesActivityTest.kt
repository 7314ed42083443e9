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

/** OpenRedEnvelopesActivity (the earn tab's first hot item): five envelopes, each after a tap and a video. */
@RunWith(RobolectricTestRunner::class)
class OpenRedEnvelopesActivityTest {
    @Before fun setUp() = EarnJobs.startServer()
    @After fun tearDown() = EarnJobs.stopServer()

    @Test
    fun aTapOpensOneEnvelopeAndEachOkTheNextUpToFive() {
        val u = EarnJobs.login()
        EarnJobs.find<android.view.View>(EarnJobs.earnTab().requireView(), R.id.iv_hot_item1).performClick()
        val act = EarnJobs.start(EarnJobs.nextStarted()!!, OpenRedEnvelopesActivity::class.java)
        assertFalse(waitFor(1_500) { u.daily().envelopesOpened > 0 })  // nothing opens on load

        var dialog = newDialog()
        act.itemViews[0].performClick()
        for (n in 1..5) {
            assertTrue(waitFor { dialog() != null })
            val d = dialog()!!
            assertEquals(n, u.daily().envelopesOpened)
            assertEquals("${(500 + 500 * n) / 10000f}元", d.findViewById<TextView>(R.id.must_money_tv).text.toString())
            assertEquals(u.point.toString(), act.pointText!!.text.toString())
            assertEquals(n == 5, d.findViewById<TextView>(R.id.must_ok_tv).text == "开心收下")
            dialog = newDialog(d)
            d.findViewById<android.view.View>(R.id.must_ok_any).performClick()
        }
        assertFalse(dialog() != null)
        assertEquals(5, u.daily().envelopesOpened)
    }
}
