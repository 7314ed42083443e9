package ad.loader

import android.app.Activity
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ads.DatePickerWheels
import app.ads.RewardAdLauncher
import app.ads2.GdtNativeExpressAdapter
import app.ads2.NativeAdManager
import com.csch.moneywalk.R
import com.jallenia.teltarix.ui.fragment.EarnJobs
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import lunar.LunarDates
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLoadersTest {
    @Test
    fun rewardVideoRunsTheCallersActionAndFeedAdRestoresItsContainer() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

        // As ShakeFragment asks for more shakes: the action runs once the video grants the reward.
        var rewarded = 0
        AdLoaders.loadRewardAd(activity, { rewarded++ })
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, rewarded)

        // As MainFragment shows a feed ad: with no ad, the finish hook empties the container and
        // gives it back the visibility it had.
        val container = FrameLayout(activity)
        activity.setContentView(container)
        container.addView(TextView(activity))
        val visibility = View.GONE
        var shown = false
        AdLoaders.loadFeedAd(activity, container, { shown = true }, { _, _, _ -> }, {
            container.removeAllViews()
            container.visibility = visibility
        })
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(!shown)
        assertEquals(0, container.childCount)
        assertEquals(View.GONE, container.visibility)
    }

    @Test
    fun imageLoadEndsOnceWhenItsHostCloses() {
        // As the local feed ad loads its pictures: a load that has ended (here, no server at the
        // address) is cleared once more when its activity is destroyed.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        var loaded = false
        MainScope().launch {
            GlideImageLoader().load(host.get(), "http://127.0.0.1:1/ad.png")
            loaded = true
        }
        assertTrue(EarnJobs.waitFor { loaded })
        host.pause().stop().destroy()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun businessIdBadgeIsNotAddedToADestroyedActivity() {
        // Two pages open while the business id is still empty; the first closes before it comes.
        val manager = BidFloatManager()
        val first = Robolectric.buildActivity(Activity::class.java)
        val second = Robolectric.buildActivity(Activity::class.java)
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(manager)
        try {
            first.setup()
            second.setup()
            first.destroy()
            AdConfigCache.businessId = "1001"
            shadowOf(Looper.getMainLooper()).idle()
            assertNull(first.get().findViewById(R.id.id_bid_float_view))
            assertNotNull(second.get().findViewById(R.id.id_bid_float_view))
        } finally {
            second.destroy()
            RuntimeEnvironment.getApplication().unregisterActivityLifecycleCallbacks(manager)
            AdConfigCache.businessId = ""
        }
    }

    @Test
    fun lunarLeapMonthEntryGetsTheLeapMonthsDays() {
        // Lunar 2023 has a leap second month: the month wheel's third entry (index 2) is it.
        val picker = DatePickerWheels(2023, 2030)
        picker.monthWheel.setCurrentItem(2)
        RewardAdLauncher(picker).onWheelScrolled(2)
        assertEquals(LunarDates.leapMonthDays(2023), picker.dayWheel.adapter.getItemsCount())
    }

    @Test
    fun nativeExpressAdDestroyedBeforeItHasAView() {
        val adapter = GdtNativeExpressAdapter()
        adapter.nativeAdManager = NativeAdManager()
        // Both bridge entry points, as the mediation SDK calls them.
        adapter.applyFunction(40011, SparseArray<Any>(), Void::class.java)
        adapter.call(40011, null, Void::class.java)
        assertTrue(adapter.applyFunction(40012, SparseArray<Any>(), Boolean::class.java)!!)
    }
}
