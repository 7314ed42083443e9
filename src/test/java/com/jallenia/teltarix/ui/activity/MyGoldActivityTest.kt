/*
 * Opens the gold detail page from the earn tab three times, on three consecutive days of the stub
 * server's clock. Each pass signs in for that day first. It then checks the six day items' fixed
 * rewards, the streak text and that today's sign-in got doubled. The double is reached a different
 * way each day: by tapping today's item, by the sign button, or by starting with the autoSign
 * extra set. The dialog's reward must equal what the server added to the user's points, and
 * today's item must read as signed.
 */
package com.jallenia.teltarix.ui.activity

import android.content.Intent
import android.view.View
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.EarnJobs.find
import com.jallenia.teltarix.ui.fragment.EarnJobs.text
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
import stubserver.Users
import java.time.LocalDateTime

/** MyGoldActivity (the earn tab's "数据明细"): six days, the streak, and the double of today's sign-in. */
@RunWith(RobolectricTestRunner::class)
class MyGoldActivityTest {
    @Before fun setUp() = EarnJobs.startServer()
    @After fun tearDown() = EarnJobs.stopServer()

    @Test
    fun sixDaysAndTheDoubleFromTodaysItemTheButtonOrAutoSign() {
        val u = EarnJobs.login()
        val earn = EarnJobs.earnTab()
        find<View>(earn.requireView(), R.id.rl_data_detail).performClick()
        val intent = EarnJobs.nextStarted()!!
        val start = LocalDateTime.now()
        // Day 1: today's item; day 2: the sign button (both after a video); day 3: the autoSign extra.
        for (day in 1..3) {
            // Moves the server's clock one day per pass, so pass 3 runs at start plus two days and
            // the streak reads 1, 2, then 3.
            Users.clock = { start.plusDays(day - 1L) }
            EarnJobs.signToday()
            val before = u.point
            // Each pass starts from a copy of the intent the earn tab fired; only day 3 sets
            // autoSign true, and on that day nothing is tapped below.
            val gold = EarnJobs.start(Intent(intent).putExtra("autoSign", day == 3), MyGoldActivity::class.java)
            val dialog = newDialog()
            assertTrue(waitFor { gold.earnGold != null })
            val items = listOf(R.id.item_day1, R.id.item_day2, R.id.item_day3, R.id.item_day4, R.id.item_day5, R.id.item_day6)
                .map { find<View>(gold, it) }
            assertEquals("已连续签到${day}天", text(gold, R.id.tv_continuity_days))
            assertEquals(listOf(666, 888, 1888, 2888, 3888, 5888).map { "${it}金币" },
                items.map { text(it, R.id.tv_seize_gold_num) })
            when (day) {
                1 -> items[0].performClick()
                2 -> find<View>(gold, R.id.btn_sign_action).performClick()
            }
            assertTrue(waitFor { dialog() != null })
            // The reward is not fixed in the test: it must equal the points gained since this pass
            // began.
            assertEquals((u.point - before).toString(), rewardOf(dialog()!!))
            assertEquals(1, gold.earnGold!!.doubleSigned)
            // Item day - 1 is today's item, e.g. on day 2 the second item must read as signed.
            assertEquals("已签到", text(items[day - 1], R.id.tv_seize_gold_des))
        }
    }
}
