package com.jallenia.teltarix.ui.main

import android.os.Looper
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.viewpager2.widget.ViewPager2
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.ShakeFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The bottom tabs: each tab's page, the first-visit interstitial flags, back to exit, the shake dispatch. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun start() = AppStart.startServer()

    @After
    fun stop() {
        AppStart.stopServer()
        GlobalContext.get().setProperty("reviewMode", "0")
    }

    @Test
    fun tappingEachTabShowsItsFragmentAndBackTwiceCloses() {
        val main = AppStart.main().get()
        val tabs = main.findViewById<LinearLayout>(R.id.tab_container)
        for (i in 0 until tabs.childCount) {
            tabs.getChildAt(i).performClick()
            AppStart.idleUntil { main.tabFragments[i].isResumed }
            assertEquals(i, main.findViewById<ViewPager2>(R.id.view_pager).currentItem)
            assertEquals(listOf(main.tabFragments[i]), main.tabFragments.filter { it.isResumed })
            for (j in 0 until tabs.childCount) {
                assertEquals(i == j, tabs.getChildAt(j).findViewById<TextView>(R.id.tv_title).isSelected)
            }
            // The interstitial of the first visit answered "no ad": the tab is marked as shown.
            assertFalse(main.viewModel.shownPositions.get(i, true))
        }

        main.onBackPressed()
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast())
        assertFalse(main.isFinishing)
        main.onBackPressed()
        assertTrue(main.isFinishing)
    }

    @Test
    fun backFromTheBackgroundMakesTabsEligibleAgainAndShakeDispatchSwitchesTab() {
        val main = AppStart.main().get()
        val tabs = main.findViewById<LinearLayout>(R.id.tab_container)
        tabs.getChildAt(1).performClick()
        AppStart.idleUntil { !main.viewModel.shownPositions.get(1, true) }

        // The process goes to the background and comes back: only the current tab stays marked.
        val process = ProcessLifecycleOwner.get().lifecycle as LifecycleRegistry
        process.handleLifecycleEvent(Lifecycle.Event.ON_STOP)
        shadowOf(Looper.getMainLooper()).idle()
        process.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
        AppStart.idleUntil(2_000) { main.viewModel.shownPositions.size() == 1 }
        assertEquals(1, main.viewModel.shownPositions.size())
        assertFalse(main.viewModel.shownPositions.get(1, true))
        assertTrue(main.viewModel.shownPositions.get(0, true))

        // The home tab's shake entry: any other action only switches to the shake tab.
        main.dispatchShakeAction(2)
        AppStart.idleUntil { main.tabFragments[2].isResumed }
        assertTrue(main.tabFragments[main.findViewById<ViewPager2>(R.id.view_pager).currentItem] is ShakeFragment)

        // A second back press after more than 2 s only shows the toast again.
        main.onBackPressed()
        main.lastBackPressTime -= 2_001
        main.onBackPressed()
        assertFalse(main.isFinishing)

        // Review mode: no shake tab, "我的" keeps its own icon, and the shake dispatch stays put.
        GlobalContext.get().setProperty("reviewMode", "1")
        val review = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val reviewTabs = review.findViewById<LinearLayout>(R.id.tab_container)
        assertEquals(3, reviewTabs.childCount)
        val myIcon = reviewTabs.getChildAt(2).findViewById<ImageView>(R.id.iv_icon).drawable
        assertEquals(R.drawable.bg_my, shadowOf(myIcon).createdFromResId)
        review.dispatchShakeAction(1)
        assertEquals(0, review.findViewById<ViewPager2>(R.id.view_pager).currentItem)
    }

    @Test
    fun shakeDispatchAfterRecreationReachesTheShakeTabThePagerShows() {
        val controller = AppStart.main()
        controller.recreate()
        val main = controller.get()
        main.dispatchShakeAction(1)
        val shake = main.supportFragmentManager.fragments.single { it is ShakeFragment } as ShakeFragment
        assertTrue(shake.isShaking)
    }
}
