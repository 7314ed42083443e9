package com.jallenia.teltarix.ui.activity

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.EarnJobs
import com.jallenia.teltarix.ui.fragment.EarnJobs.newDialog
import com.jallenia.teltarix.ui.fragment.EarnJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** GuaGuaActivity (the earn tab's second hot item): scratch a card, wait for the next, a new one after a video. */
@RunWith(RobolectricTestRunner::class)
class GuaGuaActivityTest {
    @Before fun setUp() = EarnJobs.startServer()
    @After fun tearDown() = EarnJobs.stopServer()

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    @Test
    fun scratchClaimsThenCountdownNewCardAfterVideoAndDayDone() {
        val u = EarnJobs.login()
        EarnJobs.find<android.view.View>(EarnJobs.earnTab().requireView(), R.id.iv_hot_item2).performClick()
        val intent = EarnJobs.nextStarted()!!
        val d = u.daily()
        d.guaguaPrize = 300
        val controller = Robolectric.buildActivity(GuaGuaActivity::class.java, intent).setup()
        val act = controller.get()
        assertTrue(waitFor { act.result != null })
        assertEquals("5", act.tvNum!!.text.toString())

        val dialog = newDialog()
        val card = act.findViewById<View>(R.id.guagua_view)
        touch(card, MotionEvent.ACTION_DOWN, 20f, 20f)
        touch(card, MotionEvent.ACTION_MOVE, 120f, 80f)
        touch(card, MotionEvent.ACTION_UP, 120f, 80f)
        assertTrue(waitFor { dialog() != null && act.tvNum!!.text == "4" })
        assertEquals("300", dialog()!!.findViewById<TextView>(R.id.tv_gift_des).text.toString())
        assertEquals(4, d.guaguaLeft)
        assertEquals(View.VISIBLE, act.rlCountDown!!.visibility)
        assertTrue(act.tvCountDown!!.text.startsWith("00:0"))

        // The day's cards used up: a touch plays a video and brings one more card.
        d.guaguaLeft = 0
        d.guaguaNextAt = null
        act.loadData(false)
        assertTrue(waitFor { act.result!!.remainNumber == 0 && act.result!!.timeSlot == 0 })
        touch(act.rlCountDown!!, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertTrue(waitFor { d.guaguaLeft == 1 && act.result!!.remainNumber == 1 })

        d.guaguaLeft = 0
        d.guaguaVideos = 5
        act.loadData(false)
        assertTrue(waitFor { act.result!!.todayComplete })
        touch(act.rlCountDown!!, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertEquals("明天再来刮卡吧！", ShadowToast.getTextOfLatestToast())

        val rule = newDialog()
        act.imRule!!.performClick()
        assertTrue(waitFor { rule() != null })
        controller.destroy()
    }
}
