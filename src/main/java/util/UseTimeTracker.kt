package util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle

/**
 * The time a new user has spent in the app, which must reach [requiredTime] before the first
 * withdrawal. The running session began at [startTime]; finished sessions are summed in the
 * "total_use_time" preference, and "has_start" is set once tracking has begun (the main tab then
 * shows the countdown). Also imported as g3.UsageTimer.
 */
object UseTimeTracker : Application.ActivityLifecycleCallbacks {
    private const val PREFS = "total_use_time"

    /** Ten minutes. */
    @JvmStatic
    val requiredTime = 10 * 60 * 1000L

    @JvmStatic
    val limit get() = requiredTime

    @JvmStatic
    var startTime = System.currentTimeMillis()
        private set

    private var application: Application? = null
    private var startedActivities = 0

    /** Starts counting the sessions of the app's activities. */
    @JvmStatic
    fun start(app: Application) {
        if (application != null) return
        application = app
        app.getSharedPreferences("has_start", Context.MODE_PRIVATE).edit().putBoolean("has_start", true).apply()
        startTime = System.currentTimeMillis()
        app.registerActivityLifecycleCallbacks(this)
    }

    @JvmStatic
    fun isUseTimeReached(): Boolean {
        val app = application ?: return false
        val saved = app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getLong(PREFS, 0L)
        return saved + (System.currentTimeMillis() - startTime) >= requiredTime
    }

    @JvmStatic
    fun isFinished() = isUseTimeReached()

    override fun onActivityStarted(activity: Activity) {
        if (startedActivities++ == 0) startTime = System.currentTimeMillis()
    }

    override fun onActivityStopped(activity: Activity) {
        if (--startedActivities == 0) {
            val prefs = activity.applicationContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE)
            val total = prefs.getLong(PREFS, 0L) + (System.currentTimeMillis() - startTime)
            prefs.edit().putLong(PREFS, total).apply()
            startTime = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
