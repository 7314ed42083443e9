/*
 * Checks that the generated data-binding classes for the main activity layout and the home
 * fragment layout tie each id'd view to its binding field. The main layout becomes a plain
 * activity's content view, and the fragment layout is then inflated with the pager as parent but
 * not attached to it. Each field is compared with findViewById through assertSame, so the check is
 * for one and the same view object, not an equal one. The five included storm items are matched by
 * index to their ids and their shared parent, and looking up an already-bound root must give back
 * the same binding object.
 */
package com.jallenia.teltarix.databinding

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import com.csch.moneywalk.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataBindingTest {

    @Test
    fun mapperBindsTheMainPageAndTheHomeFragmentToTheirViews() {
        // setup() takes the activity through create, start and resume, so the content view is
        // replaced on a running activity.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // as the base activity does: the layout becomes the content view and its binding comes back
        val main = DataBindingUtil.setContentView<ActivityMainBinding>(activity, R.layout.activity_main)
        // The returned binding must be the generated implementation class, not some other subclass
        // of ActivityMainBinding.
        assertTrue(main is ActivityMainBindingImpl)
        assertSame(activity.findViewById<View>(R.id.view_pager), main.viewPager)
        assertSame(activity.findViewById<View>(R.id.tab_container), main.tabContainer)
        // The layout's top view carries the id behind rootLayout, so the root and that field are
        // one view.
        assertSame(main.root, main.rootLayout)
        // Binding must leave no tag on the root view.
        assertNull(main.root.tag)
        // getBinding must find the binding already made for this root instead of building a new
        // one.
        assertSame(main, DataBindingUtil.getBinding<ActivityMainBinding>(main.root))

        // as the base fragment does: inflate through the mapper
        val home = DataBindingUtil.inflate<FragmentMainBinding>(
            LayoutInflater.from(activity), R.layout.fragment_main, main.viewPager, false
        )
        // Because attachToParent was false, this view is the fragment layout's own top view and is
        // not a child of the pager.
        val root = home.root
        assertSame(root.findViewById<View>(R.id.scrollView), home.scrollView)
        assertSame(root.findViewById<View>(R.id.tv_today_step_num), home.tvTodayStepNum)
        assertSame(root.findViewById<View>(R.id.iv_top_turntable), home.ivTopTurntable)
        assertSame(root.findViewById<View>(R.id.lav_double_gold), home.lavDoubleGold)
        assertSame(root.findViewById<View>(R.id.ll_ad_content), home.llAdContent)
        assertSame(root.findViewById<View>(R.id.rl_get_gold), home.rlGetGold)
        assertSame(root.findViewById<View>(R.id.rl_timer), home.rlTimer)
        assertSame(root.findViewById<View>(R.id.tv_timer), home.tvTimer)
        assertSame(root.findViewById<View>(R.id.tv_getgold), home.tvGetgold)
        assertSame(root.findViewById<View>(R.id.tv_start_double), home.tvStartDouble)
        assertSame(root.findViewById<View>(R.id.tv_withdraw), home.tvWithdraw)
        assertSame(root.findViewById<View>(R.id.fl_top_3), home.flTop3)
        assertSame(root.findViewById<View>(R.id.tv_top_gold3), home.tvTopGold3)

        // the five storm items are the includes, and llStorm (tagged binding_1) holds them
        val items = listOf(home.seizeGoldItem1, home.seizeGoldItem2, home.seizeGoldItem3, home.seizeGoldItem4, home.seizeGoldItem5)
        val ids = listOf(R.id.seize_gold_item1, R.id.seize_gold_item2, R.id.seize_gold_item3, R.id.seize_gold_item4, R.id.seize_gold_item5)
        // ids and items are parallel lists, so index i pairs each include id with its binding.
        for (i in items.indices) {
            val item = root.findViewById<View>(ids[i])
            assertSame(item, items[i].root)
            assertSame(home.llStorm, item.parent)
            assertSame(item.findViewById<View>(R.id.tv_seize_gold_num), items[i].tvSeizeGoldNum)
            assertSame(item.findViewById<View>(R.id.tv_suspension), items[i].tvSuspension)
        }
        // Five children means llStorm holds the five includes and nothing else.
        assertEquals(5, home.llStorm.childCount)
        assertNull(home.llStorm.tag)
        // bind on a root that already has a binding must return that same instance.
        assertSame(home, DataBindingUtil.bind<FragmentMainBinding>(root))
    }
}
