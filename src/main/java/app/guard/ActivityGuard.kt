package app.guard

import android.app.Activity
import config.ConfigUtil

/**
 * Whether a reward dialog must be skipped for the activity (the caller then takes its cancel
 * path): the activity is going away, or ads are disabled.
 */
object ActivityGuard {
    @JvmStatic
    fun isBlocked(activity: Activity): Boolean =
        activity.isFinishing || activity.isDestroyed || ConfigUtil.isAdDisabled(activity)

    @JvmStatic
    fun shouldSkipDialog(activity: Activity): Boolean = isBlocked(activity)
}
