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
import app.util.DebounceState
import com.jallenia.teltarix.ui.activity.RaceActivity
import com.jallenia.teltarix.ui.activity.RaceRuleActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.TestServer
import stubserver.Users

/** Step race (RaceFragment over MainActivity, extra page=race; RaceActivity; RaceRuleActivity) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class RaceFragmentTest {

    /**
     * Every test starts with its own server and a freshly created tourist.
     */
    @Before fun login() = MainPageJobs.login()
    @After fun stopServer() = TestServer.stop()

    private fun start(steps: Int): RaceFragment {
        GoldStorage.setTodaySteps(App.appContext, steps)
        // The fragment's fields are read only after raceBean has loaded, because the visibility
        // checks depend on it.
        return MainPageJobs.page<RaceFragment>("race").also { f -> waitFor { f.raceBean != null } }
    }

    private fun tap(v: View) {
        // Cleared before every tap, so whichever view was tapped last cannot affect this one.
        DebounceState.lastViewHash = 0
        v.performClick()
    }

    /**
     * Looks up the day Users.today() plus the offset, and within it the target step count; it
     * gives 0 when the day or the target has no entry.
     */
    private fun race(daysFromToday: Long, target: Int) = user().races[Users.today().plusDays(daysFromToday)]?.get(target) ?: 0

    @Test
    fun freeEnrolJoinsTomorrowsRaceAndTheScreenShowsIt() {
        val f = start(0)
        assertTrue(f.afterDayDesText.text.toString().startsWith("达到1000步即可瓜分红包"))
        assertEquals(View.VISIBLE, f.freeEnrollLayout.visibility)
        assertEquals(View.GONE, f.getRewardText.visibility)
        tap(f.freeEnrollLayout)
        // Offset 1 and target 1000 match tomorrow's 1000-step race that the free enrolment joins.
        waitFor { race(1, 1000) == 1 }
        waitFor { f.raceBean!!.tomorrowStatus == 1 }
        assertEquals(View.GONE, f.freeEnrollLayout.visibility)
        // The countdown to midnight ticks each second.
        waitFor { f.requireView().findViewById<TextView>(R.id.tv_hour).text.isNotEmpty() }
    }

    @Test
    fun stepsBeyond25000CountDouble() {
        val f = start(0)
        // The 1000 race, day factor 1.02^0: 25000 steps at 0.1 and the 100 beyond them at 0.2.
        assertEquals(2500 + 20, f.rewardForSteps(25100, 0))
    }

    @Test
    fun claimSendsTheEncryptedStepsAndPaysTheRace() {
        // Yesterday's 3000 race is seeded as enrolled (1) before the page opens, so its first load
        // already finds it claimable.
        user().races.getOrPut(Users.today().minusDays(1)) { HashMap() }[3000] = 1
        // 3500 steps is above the 3000 target, which is why the reward button is expected to show.
        val f = start(3500)
        tap(f.race3000Text)
        waitFor { f.raceStep == 3000 && f.raceBean!!.yesterdayStatus == 1 }
        assertTrue(f.race3000Text.isSelected)
        assertEquals(View.VISIBLE, f.getRewardText.visibility)
        val before = user().point
        tap(f.getRewardText)
        // The record going from 1 to 2 marks the claim as paid on the server.
        waitFor { race(-1, 3000) == 2 }
        assertEquals(before + 1500, user().point)
        waitFor { shown(R.id.tv_gift_des) != null }

        tap(f.race8000Text)
        waitFor { f.raceStep == 8000 && f.race8000Text.isSelected }
        // The 8000 race's detail loads after the tap (and the claimed 3000 race may reload before it).
        waitFor { f.getRewardText.visibility == View.GONE }
        assertEquals(View.GONE, f.getRewardText.visibility)
        tap(f.requireView().findViewById(R.id.iv_rule))
        assertEquals(RaceRuleActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)
    }

    @Test
    fun raceActivityJoinsAndShowsTheState() {
        // RaceActivity is built on its own, without MainActivity, and waits for its own raceBean.
        val activity = Robolectric.buildActivity(RaceActivity::class.java).setup().get()
        waitFor { activity.raceBean != null }
        assertTrue(activity.tvStatus.text.startsWith("今日未报名，明日未报名"))
        tap(activity.findViewById(R.id.tv_8000))
        // The target is set as soon as the tap is handled, with no server round trip, so no wait
        // is needed.
        assertEquals(8000, activity.stepNumber)
        tap(activity.findViewById(R.id.tv_join))
        waitFor { race(1, 8000) == 1 }
        waitFor { activity.tvStatus.text.startsWith("今日未报名，明日已报名") }
    }
}
