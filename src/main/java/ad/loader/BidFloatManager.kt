/*
 * Shows the business id as a floating label on an activity's content frame once that id is known.
 * An activity created while the cached id is empty gets a coroutine in the SDK lifecycle scope
 * that watches the id flow. That coroutine's job is kept per activity and cancelled when the
 * activity is destroyed. Each resume also adds the label directly when the id is already set.
 */
package ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import com.csch.moneywalk.R
import com.ralterix.android.ad.core.AdSdk
import com.ralterix.android.ad.repository.localcache.AdConfigCache
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.core.AdLogger

/**
 * BidFloat Activity 生命周期管理器
 */
internal class BidFloatManager : Application.ActivityLifecycleCallbacks {

    /**
     * Each activity's collect job, kept until that activity is destroyed.
     */
    private val collectJobs = HashMap<Activity, Job>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Only activities created before the id is known get a watcher; later ones rely on
        // onActivityResumed alone.
        if (AdConfigCache.businessId.isEmpty()) {
            AdLogger.logInfo(
                "CJAdSdk",
                "businessId is empty , start to observe flow."
            )
            val scope = AdSdk.lifecycleScope.value
            collectJobs[activity] = scope.launch { BidFloatStarter(activity).run() }
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        // remove drops the entry so the map stops holding the destroyed activity; activities
        // without a watcher return null, and nothing is cancelled.
        val collectJob = collectJobs.remove(activity)
        if (collectJob != null) {
            AdLogger.logInfo("CJAdSdk", "cancel businessId collect.")
            collectJob.cancel()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        val businessId = AdConfigCache.businessId
        if (businessId.isNotEmpty()) {
            val layout =
                activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
            val viewer = BidFloatViewer(activity, businessId, layout)
            // The label's TextView carries id_bid_float_view, so finding it means this frame
            // already shows a label and repeated resumes add nothing.
            if (layout.findViewById<View?>(R.id.id_bid_float_view) == null) {
                viewer()
            }
        }
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * 监听 businessId 变化后创建 BidFloat 视图
     */
    private class BidFloatStarter(private val activity: Activity) {
        suspend fun run() {
            // collectLatest cancels work for an older value when a newer one arrives; empty values
            // add nothing, and collection lasts until the job is cancelled or the flow ends.
            AdConfigCache.businessIdFlow.collectLatest { value ->
                if (value.isNotEmpty()) {
                    val layout =
                        activity.window.decorView.findViewById<FrameLayout>(android.R.id.content)
                    val viewer = BidFloatViewer(activity, value, layout)
                    if (layout.findViewById<View?>(R.id.id_bid_float_view) == null) {
                        viewer()
                    }
                }
            }
        }
    }

    class BidFloatHolder
}
