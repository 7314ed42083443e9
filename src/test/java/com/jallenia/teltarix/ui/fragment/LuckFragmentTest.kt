/*
 * Exercises the lucky wheel page against TestServer; MainPageJobs.page opens it with page=luck.
 * The server user's daily record (luckDraws, luckNextAt) is set before start, so the wheel loads
 * in a chosen state: free draws left, a video needed, all used, or cooling down. start waits for
 * luckBean. Each test then reads the remaining-count label, the toasts and dialogs the fragment
 * shows, and the daily counters on the server.
 */
package com.jallenia.teltarix.ui.fragment

import android.view.View
import android.widget.ImageView
import app.dialog.LoadingDialog
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.ui.fragment.MainPageJobs.shown
import com.jallenia.teltarix.ui.fragment.MainPageJobs.user
import com.jallenia.teltarix.ui.fragment.MainPageJobs.waitFor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer
import stubserver.Users

/** Lucky wheel (LuckFragment over MainActivity, extra page=luck) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LuckFragmentTest {

    @Before fun login() = MainPageJobs.login()
    @After fun stopServer() = TestServer.stop()

    private fun daily() = user().daily()

    /**
     * A non-null luckBean marks the draw info as loaded.
     */
    private fun start(): LuckFragment = MainPageJobs.page<LuckFragment>("luck").also { f -> waitFor { f.luckBean != null } }

    private fun drawButton(f: LuckFragment) = f.requireView().findViewById<View>(R.id.rl_item8)

    @Test
    fun drawSpinsToThePrizeShowsItAndCounts() {
        val f = start()
        // A new user starts with 3 free draws.
        assertEquals("剩余3次", f.luckNumText.text.toString())
        drawButton(f).performClick()
        waitFor { shown(R.id.tv_gift_des) != null }
        // One draw is counted on the server and leaves 2.
        assertEquals(1, daily().luckDraws)
        assertEquals(2, f.luckBean!!.remainNumber)
        assertEquals("剩余2次", f.luckNumText.text.toString())
        // Only the prize's slot stays lit after the spin.
        val lit = f.itemViews.indices.filter { f.itemViews[it].findViewById<ImageView>(R.id.iv_luck).visibility == View.VISIBLE }
        // After the spin exactly one slot is lit, at highlightIndex, and currentIndex has stopped
        // on that same slot.
        assertEquals(listOf(f.highlightIndex), lit)
        assertEquals(f.currentIndex, f.highlightIndex)
        assertEquals(false, f.isLoaded)
    }

    @Test
    fun noDrawsLeftTodaySaysSo() {
        // With 10 draws used, both the label and the click say none are left, and the server count
        // stays at 10.
        daily().luckDraws = 10
        val f = start()
        assertEquals("次数已用完", f.luckNumText.text.toString())
        drawButton(f).performClick()
        assertEquals("次数已用完", ShadowToast.getTextOfLatestToast())
        assertEquals(10, daily().luckDraws)
    }

    @Test
    fun noFreeDrawsAVideoGrantsOneAndACooldownCountsDown() {
        // With 3 draws used no free draws remain, so the click runs a video that grants one draw,
        // shown as 1 left.
        daily().luckDraws = 3
        val f = start()
        assertEquals("获取次数", f.luckNumText.text.toString())
        drawButton(f).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "抽奖次数已发放" }
        assertEquals("剩余1次", f.luckNumText.text.toString())

        // After the fourth draw the wheel waits: the timer shows mm:ss.
        daily().luckDraws = 4
        // With 4 draws used and the next draw two minutes away, the label counts down from about
        // 02:00; the pattern 0[12]:dd accepts values such as 02:00 or 01:59.
        daily().luckNextAt = Users.now().plusSeconds(120)
        val g = start()
        waitFor { Regex("0[12]:\\d\\d").matches(g.luckNumText.text) }
    }

    @Test
    fun aRefusedLoadClosesTheLoadingDialogAndSaysWhy() {
        Users.byToken.remove(UserCache.getToken(App.appContext)) // the server no longer knows the account
        val f = MainPageJobs.page<LuckFragment>("luck")
        // The refused load must close the loading dialog, toast the server's reason and leave
        // luckBean null.
        waitFor { LoadingDialog.loadingDialog == null }
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertNull(f.luckBean)
    }

    @Test
    fun ruleDialogAndTheDaysSignInOnANewDay() {
        val f = start()
        f.requireView().findViewById<View>(R.id.iv_rule).performClick()
        assertNotNull(ShadowDialog.getLatestDialog())
        assertTrue(ShadowDialog.getLatestDialog().isShowing)

        App.appContext.getSharedPreferences("sign:lastDate", 0).edit().putString("sign:lastDate", "").apply()
        // Clearing the stored date and setting lastDate to a past day makes onResume run the day's
        // sign-in.
        LuckFragment::class.java.getDeclaredField("lastDate").apply { isAccessible = true }.set(f, "2000-01-01")
        f.onResume()
        waitFor { App.appContext.getSharedPreferences("sign:lastDate", 0).getString("sign:lastDate", "") != "" }
        assertEquals(Users.today(), Users.byToken.getValue(UserCache.getToken(App.appContext)).lastSignDate)
    }
}
