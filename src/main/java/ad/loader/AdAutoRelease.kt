/*
 * Records which ads are on screen for one activity through the listener callbacks and registers
 * for application lifecycle events as soon as it is built. When that activity is destroyed, it
 * clears the record and calls the release hook.
 */
package ad.loader

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * 跟踪 [activity] 上展示中的广告；Activity 销毁时释放它们并回调 [onRelease]。
 */
class AdAutoRelease(
    private val activity: Activity,
    private val onRelease: (Activity) -> Unit,
) : AdListener, Application.ActivityLifecycleCallbacks {
    val shownAds: MutableList<Ad> = ArrayList()

    init {
        activity.application.registerActivityLifecycleCallbacks(this)
    }

    override fun onShown(ad: Ad) {
        shownAds.add(ad)
    }

    override fun onFinished(ad: Ad) {
        shownAds.remove(ad)
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Lifecycle callbacks arrive for every activity of the app, so only the tracked one,
        // compared by identity, triggers the release.
        if (activity !== this.activity) return
        activity.application.unregisterActivityLifecycleCallbacks(this)
        shownAds.clear()
        onRelease(activity)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
}
