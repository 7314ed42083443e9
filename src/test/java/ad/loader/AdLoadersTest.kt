package ad.loader

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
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
}
