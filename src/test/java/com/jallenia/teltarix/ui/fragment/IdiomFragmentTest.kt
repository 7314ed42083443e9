/*
 * Runs the idiom quiz in IdiomActivity against TestServer, logging in through MainPageJobs before
 * each test and stopping the server after. start builds the activity, finds IdiomFragment among
 * the navigation host's child fragments and waits for the first question. option picks a word
 * button by comparing its text with the answer character. The tests check three stores together:
 * the dialogs the fragment shows, the per-user counters it keeps in SharedPreferences, and the
 * server user read through MainPageJobs.user. Tests that click a second time reset
 * DebounceState.lastViewHash before doing so.
 */
package com.jallenia.teltarix.ui.fragment

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import app.session.UserCache
import com.csch.moneywalk.R
import com.jallenia.teltarix.App
import com.jallenia.teltarix.ui.activity.IdiomActivity
import com.jallenia.teltarix.ui.fragment.MainPageJobs.shown
import com.jallenia.teltarix.ui.fragment.MainPageJobs.user
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.TestServer
import stubserver.Users

/** Idiom quiz (IdiomActivity's navigation host with IdiomFragment) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class IdiomFragmentTest {

    @Before fun login() = MainPageJobs.login()
    @After fun stopServer() = TestServer.stop()

    /**
     * Unlike EarnJobs.waitFor, this helper returns nothing and fails the test itself: after the
     * deadline it checks cond once more and asserts on the result.
     */
    private fun waitFor(millis: Long = 20_000, cond: () -> Boolean) {
        val deadline = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            if (cond()) return
            Thread.sleep(20)
        }
        assertTrue("condition not met in time", cond())
    }

    private fun userId() = UserCache.getUserInfo(App.appContext).id.toString()

    /**
     * Each counter sits in a preferences file named the same as its key, and reads 0 when it is
     * absent.
     */
    private fun prefInt(name: String) = App.appContext.getSharedPreferences(name, 0).getInt(name, 0)

    private fun start(): Pair<IdiomActivity, IdiomFragment> {
        val activity = Robolectric.buildActivity(IdiomActivity::class.java).setup().get()
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_idiom) as NavHostFragment
        // The fragment is a child of the NavHostFragment, so it is found through that host's
        // childFragmentManager rather than the activity's.
        val fragment = host.childFragmentManager.fragments.first { it is IdiomFragment } as IdiomFragment
        waitFor { fragment.guessDetail != null }
        return activity to fragment
    }

    private fun option(fragment: IdiomFragment, right: Boolean): TextView {
        val d = fragment.guessDetail!!
        val answer = d.idiomOne[d.idiomOneAnswerPosition].toString()
        val ids = listOf(R.id.tv_word_1, R.id.tv_word_2, R.id.tv_word_3, R.id.tv_word_4)
        // The answer is the character at idiomOneAnswerPosition in idiomOne. The helper returns
        // the first of the four buttons whose text equals it (right = true) or differs from it
        // (right = false).
        return ids.map { fragment.requireView().findViewById<TextView>(it) }.first { (it.text.toString() == answer) == right }
    }

    @Test
    fun rightAnswerPaysDoublesThroughAVideoAndLoadsTheNextQuestion() {
        val (_, fragment) = start()
        val first = fragment.guessDetail!!
        // The board adapter holds 24 cells, and the four buttons show the first four options in
        // order.
        assertEquals(24, fragment.itemAdapter!!.data.size)
        assertEquals(first.option.take(4), listOf(R.id.tv_word_1, R.id.tv_word_2, R.id.tv_word_3, R.id.tv_word_4)
            .map { fragment.requireView().findViewById<TextView>(it).text.toString() })
        val before = user().point

        option(fragment, true).performClick()
        // The test waits for both the gold dialog and a new question object, because the next
        // question loads together with the result.
        waitFor { shown(R.id.tv_get_gold) != null && fragment.guessDetail !== first }
        val result = shown(R.id.tv_get_gold)!!
        assertEquals("+50金币", result.findViewById<TextView>(R.id.tv_get_gold).text.toString())
        // A right answer raises both the correct counter and the completed counter, each keyed by
        // user id.
        assertEquals(1, prefInt("idiom_todayCorrectNum" + userId()))
        assertEquals(1, prefInt("idiomTodayCompleteNum" + userId()))
        assertEquals(before + 50, user().point)
        assertNotEquals(first.id, fragment.guessDetail!!.id)
        assertEquals(false, fragment.isRewardPending)

        // The double: a reward video, then receiveDoublePoint pays the 50 again.
        result.findViewById<View>(R.id.iv_button).performClick()
        // The double pays the same 50 again, leaving the user 100 above the starting points.
        waitFor { user().point == before + 100 }
        waitFor { shown(R.id.tv_gift_des) != null }
    }

    @Test
    fun aRestartedQuizGoesOnFromItsLastQuestion() {
        val (_, fragment) = start()
        val shown = mutableListOf(fragment.guessDetail!!.id)
        repeat(2) {
            val current = fragment.guessDetail
            // Clearing the debounce state keeps the next click on the same button from being
            // swallowed.
            app.util.DebounceState.lastViewHash = 0
            option(fragment, true).performClick()
            waitFor { fragment.guessDetail !== current && !fragment.isRewardPending }
            shown += fragment.guessDetail!!.id
        }
        // Started again: the question left unanswered, none of those answered.
        val (_, again) = start()
        // A new activity must resume at the last question shown, which is still unanswered, rather
        // than at any answered one.
        assertEquals(shown.last(), again.guessDetail!!.id)
    }

    @Test
    fun wrongAnswerExplainsAndPaysNothing() {
        val (_, fragment) = start()
        val before = user().point
        option(fragment, false).performClick()
        waitFor { shown(R.id.tv_des) != null && !fragment.isRewardPending }
        val result = shown(R.id.tv_des)!!
        // A wrong answer hides the gold line with INVISIBLE, which keeps its space, and shows the
        // explanation text.
        assertEquals(View.INVISIBLE, result.findViewById<View>(R.id.tv_get_gold).visibility)
        assertTrue(result.findViewById<TextView>(R.id.tv_des).text.startsWith("释义："))
        // Only the completed counter moves: the correct counter stays 0 and the points stay
        // unchanged.
        assertEquals(0, prefInt("idiom_todayCorrectNum" + userId()))
        assertEquals(1, prefInt("idiomTodayCompleteNum" + userId()))
        assertEquals(before, user().point)
    }

    @Test
    fun dailyCapAndTheVideoPromptEveryCycle() {
        val (_, fragment) = start()
        val name = "idiomTodayCompleteNum" + userId()
        val prefs = App.appContext.getSharedPreferences(name, 0)
        // With completed already at dailyLimit, the next answer is refused with the daily-cap
        // toast.
        prefs.edit().putInt(name, fragment.dailyLimit).commit()
        option(fragment, true).performClick()
        assertEquals("每日答题上限80题，请0点后继续答题", ShadowToast.getTextOfLatestToast())

        // At exactly cycleSize answers the fragment shows a video prompt; watching the video
        // completes the cycle and closes the prompt.
        prefs.edit().putInt(name, fragment.cycleSize).commit()
        app.util.DebounceState.lastViewHash = 0
        option(fragment, true).performClick()
        val prompt = shown(R.id.iv_video)!!
        prompt.findViewById<View>(R.id.iv_video).performClick()
        waitFor { fragment.isCycleComplete }
        assertEquals(false, prompt.isShowing)
    }

    @Test
    fun extraRewardLadderClaimsAReachedTier() {
        val (_, fragment) = start()
        // The server count and the local count are both set to 10, so the first tier reads as done
        // and the second needs 20 more, which means its threshold is 30.
        user().daily().idiomCorrect = 10
        val name = "idiom_todayCorrectNum" + userId()
        App.appContext.getSharedPreferences(name, 0).edit().putInt(name, 10).commit()
        val before = user().point
        fragment.actionImage!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor { shown(R.id.ll_content) != null }
        val ladder = shown(R.id.ll_content)!!
        val rows = ladder.findViewById<android.widget.LinearLayout>(R.id.ll_content)
        assertEquals(3, rows.childCount)
        assertEquals("已完成", rows.getChildAt(0).findViewById<TextView>(R.id.tv_title1).text.toString())
        assertEquals("再答对20题", rows.getChildAt(1).findViewById<TextView>(R.id.tv_title1).text.toString())
        rows.getChildAt(0).findViewById<View>(R.id.tv_button1).performClick()
        // Claiming tier 0 pays 1000 and records index 0 on the server as paid.
        waitFor { user().point == before + 1000 }
        assertTrue(0 in user().daily().idiomTiersPaid)
        waitFor { shown(R.id.tv_gift_des) != null }
    }

    @Test
    fun theDaysSignInOnANewDay() {
        val (_, fragment) = start()
        App.appContext.getSharedPreferences("sign:lastDate", 0).edit().putString("sign:lastDate", "").commit()
        // With the stored sign date cleared and the private lastDate set to a past day, onResume
        // treats today as a new day and signs in.
        IdiomFragment::class.java.getDeclaredField("lastDate").apply { isAccessible = true }.set(fragment, "2000-01-01")
        fragment.onResume()
        waitFor { user().lastSignDate == Users.today() }
        waitFor { App.appContext.getSharedPreferences("sign:lastDate", 0).getString("sign:lastDate", "") != "" }
    }
}
