package util

import android.app.Activity

/** Device facts the screens adapt their layout to. */
object DeviceUtils {
    /** A screen less than 640dp high, where the splash login hides its centre block. */
    @JvmStatic
    fun isSmallScreen(activity: Activity): Boolean {
        val metrics = activity.resources.displayMetrics
        return metrics.heightPixels / metrics.density < 640
    }
}
