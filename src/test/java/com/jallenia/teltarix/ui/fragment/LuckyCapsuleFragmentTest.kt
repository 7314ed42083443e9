/*
 * Plays the lucky capsule page against TestServer; MainPageJobs.page opens it with page=capsule.
 * start waits for the draw info. A draw sets rewardsLiveData and loads the lottie, and
 * capsuleRolled ends that animation before the test waits for the reward dialog. Points are
 * checked on the server user: a capsule value pays value × 50, and a video doubles it.
 */
package com.jallenia.teltarix.ui.fragment

import android.view.View
import android.widget.TextView
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.main.MainActivity
import com.jallenia.teltarix.ui.fragment.MainPageJobs.shown
import com.jallenia.teltarix.ui.fragment.MainPageJobs.user
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stubserver.TestServer

/** Lucky capsule (LuckyCapsuleFragment over MainActivity, extra page=capsule) against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class LuckyCapsuleFragmentTest {

    @Before fun login() = MainPageJobs.login()
    @After fun stopServer() = TestServer.stop()

    /**
     * Every wait in this class uses a 20-second limit.
     */
    private fun waitFor(cond: () -> Boolean) = MainPageJobs.waitFor(20_000, cond)

    private fun start(): LuckyCapsuleFragment = MainPageJobs.page<LuckyCapsuleFragment>("capsule").also { f -> waitFor { f.info != null } }

    /**
     * Robolectric reports the activity's window as GONE here, so the capsule's lottie waits to be shown and never
     * plays: once the draw has started it, its animation is run to the end as it would be on a device.
     */
    private fun capsuleRolled(f: LuckyCapsuleFragment) {
        val lottie = f.requireView().findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.must_lottie_animation_view)
        // The test waits for both the draw result and a loaded composition before it ends the
        // animation.
        waitFor { f.rewardsLiveData.value != null && lottie.composition != null }
        (lottie.drawable as com.airbnb.lottie.LottieDrawable).endAnimation()
    }

    private fun startText(f: LuckyCapsuleFragment) = f.requireView().findViewById<TextView>(R.id.must_start_tv).text.toString()

    @Test
    fun drawPlaysTheCapsuleShowsTheRewardAndDoublesIt() {
        val f = start()
        // Status 0 is the first draw, and its button shows the start label.
        assertEquals(0, f.info!!.status)
        assertEquals("开始", startText(f))
        val before = user().point
        f.startButton!!.performClick()
        capsuleRolled(f)
        waitFor { shown(R.id.must_point_tv) != null }
        val dialog = shown(R.id.must_point_tv)!!
        // The server records a single capsule value. For example, a value of 3 shows 150 in the
        // dialog and adds 150 points.
        val value = user().daily().capsuleValues.single()
        assertEquals((value * 50).toString(), dialog.findViewById<TextView>(R.id.must_point_tv).text.toString())
        assertEquals(before + value * 50, user().point)
        assertEquals(1, f.info!!.status)
        // After the draw the status becomes 1, and the button offers another play through a video.
        assertEquals("看视频再玩一次", startText(f))

        // The double: a video, then getDoubleCapsuleRewards with the draw's secret.
        dialog.findViewById<View>(R.id.must_double_any).performClick()
        // The double pays value × 50 again, so the total is value × 100.
        waitFor { user().point == before + value * 100 }
        // Once the double lands, exactly one showing dialog with a point line is expected.
        waitFor { ShadowDialog.getShownDialogs().count { it.isShowing && it.findViewById<View>(R.id.must_point_tv) != null } == 1 }
    }

    @Test
    fun aVideoAddsADrawAndTheLastOneSaysDone() {
        val d = user().daily()
        // With one draw already used the status is 1, so the click first runs a video, which the
        // server counts before it adds the second draw.
        d.capsuleDraws = 1
        val f = start()
        assertEquals(1, f.info!!.status)
        f.startButton!!.performClick()
        waitFor { d.capsuleVideos == 1 && d.capsuleDraws == 2 }
        capsuleRolled(f)
        waitFor { shown(R.id.must_point_tv) != null }

        // With 8 draws and 7 videos used, the page offers no further play.
        d.capsuleDraws = 8
        d.capsuleVideos = 7
        val g = start()
        assertEquals("明天继续", startText(g))
    }
}
