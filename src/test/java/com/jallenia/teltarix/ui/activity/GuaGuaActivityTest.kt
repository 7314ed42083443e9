/*
 * Tests the scratch-card page reached from the earn tab, using EarnJobs for the server, the login
 * and the lookups. Graphics run in native mode, so drawing the window yields real pixels that can
 * be read from the card's cover bitmap. The test finds each tile's centre in card coordinates,
 * checks the cover is opaque there, scratches both rows with one stroke and expects the prize
 * dialog, a lower count and a countdown. It then edits the user's daily record and reloads to
 * reach the video branch and the day-complete branch, and finally opens the rule dialog.
 */
package com.jallenia.teltarix.ui.activity

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.EarnJobs
import com.jallenia.teltarix.ui.fragment.EarnJobs.newDialog
import com.jallenia.teltarix.ui.fragment.EarnJobs.waitFor
import com.jallenia.teltarix.view.weight.GuaView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** GuaGuaActivity (the earn tab's second hot item): scratch a card, wait for the next, a new one after a video. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GuaGuaActivityTest {
    /**
     * The server is started before, and stopped after, every test in this class.
     */
    @Before fun setUp() = EarnJobs.startServer()
    @After fun tearDown() = EarnJobs.stopServer()

    private fun touch(v: View, action: Int, x: Float, y: Float) {
        val t = SystemClock.uptimeMillis()
        // The down time and the event time are both the current uptime, so each event reads as a
        // new, immediate touch.
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, x, y, 0))
    }

    @Test
    fun scratchClaimsThenCountdownNewCardAfterVideoAndDayDone() {
        val u = EarnJobs.login()
        EarnJobs.find<android.view.View>(EarnJobs.earnTab().requireView(), R.id.iv_hot_item2).performClick()
        val intent = EarnJobs.nextStarted()!!
        val d = u.daily()
        // The prize is set on the daily record before the page loads, so the dialog must show 300.
        d.guaguaPrize = 300
        val controller = Robolectric.buildActivity(GuaGuaActivity::class.java, intent).setup()
        val act = controller.get()
        assertTrue(waitFor { act.result != null })
        assertEquals("5", act.tvNum!!.text.toString())

        // The card's cover lies over the six tiles: opaque at each tile's centre until a stroke along both rows
        // clears it (drawing the screen applies the stroke).
        val card = act.findViewById<GuaView>(R.id.guagua_view)
        val cardAt = IntArray(2).also { card.getLocationInWindow(it) }
        val centres = act.images_.map { tile ->
            val at = IntArray(2).also { tile!!.getLocationInWindow(it) }
            // For example, a card at (10,100) and a tile at (40,160) that is 80 by 60 give a
            // centre of (70,90) inside the card.
            Pair(at[0] - cardAt[0] + tile!!.width / 2, at[1] - cardAt[1] + tile.height / 2)
        }
        fun coverAlphas(): List<Int> {
            val screen = Bitmap.createBitmap(act.window.decorView.width, act.window.decorView.height, Bitmap.Config.ARGB_8888)
            act.window.decorView.draw(Canvas(screen))
            // The screen bitmap is thrown away; only the card's own bitmap is read at each centre.
            return centres.map { (x, y) -> Color.alpha(card.bitmap.getPixel(x, y)) }
        }
        // Every centre must lie inside the card, or getPixel on its bitmap would throw.
        assertTrue(centres.all { (x, y) -> x in 0 until card.width && y in 0 until card.height })
        // 255 is fully opaque, so the cover still hides all six tiles.
        assertEquals(List(6) { 255 }, coverAlphas())

        // newDialog() is called before the stroke, and the function it returns is polled
        // afterwards for the prize dialog.
        val dialog = newDialog()
        // With six tiles, indices 0 and 3 give the y positions used for the top and bottom rows.
        val (top, bottom) = Pair(centres[0].second.toFloat(), centres[3].second.toFloat())
        touch(card, MotionEvent.ACTION_DOWN, 0f, top)
        touch(card, MotionEvent.ACTION_MOVE, card.width.toFloat(), top)
        touch(card, MotionEvent.ACTION_MOVE, card.width.toFloat(), bottom)
        touch(card, MotionEvent.ACTION_MOVE, 0f, bottom)
        touch(card, MotionEvent.ACTION_UP, 0f, bottom)
        // The remaining count drops from 5 to 4 once the claim succeeds.
        assertTrue(waitFor { dialog() != null && act.tvNum!!.text == "4" })
        assertEquals("300", dialog()!!.findViewById<TextView>(R.id.tv_gift_des).text.toString())
        assertEquals(4, d.guaguaLeft)
        assertEquals(View.VISIBLE, act.rlCountDown!!.visibility)
        // A countdown starting with 00:0 is under ten minutes.
        assertTrue(act.tvCountDown!!.text.startsWith("00:0"))
        // Alpha 0 at every centre means the stroke cleared the cover over all six tiles.
        assertEquals(List(6) { 0 }, coverAlphas())

        // The day's cards used up: a touch plays a video and brings one more card.
        d.guaguaLeft = 0
        // Clearing the next-card time removes the wait, so the reload reports timeSlot 0.
        d.guaguaNextAt = null
        act.loadData(false)
        assertTrue(waitFor { act.result!!.remainNumber == 0 && act.result!!.timeSlot == 0 })
        touch(act.rlCountDown!!, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertTrue(waitFor { d.guaguaLeft == 1 && act.result!!.remainNumber == 1 })

        d.guaguaLeft = 0
        // With the video count at 5, the reload reports the day as complete, and a touch only
        // shows the come-back-tomorrow toast.
        d.guaguaVideos = 5
        act.loadData(false)
        assertTrue(waitFor { act.result!!.todayComplete })
        touch(act.rlCountDown!!, MotionEvent.ACTION_DOWN, 1f, 1f)
        assertEquals("明天再来刮卡吧！", ShadowToast.getTextOfLatestToast())

        val rule = newDialog()
        act.imRule!!.performClick()
        assertTrue(waitFor { rule() != null })
        // The activity is destroyed before tearDown stops the server.
        controller.destroy()
    }
}
