// Stand-in for the maker's ad SDK screen helper (SDK internal utils.ScreenUtils).
package utils

import android.app.Activity
import android.content.res.Resources

object ScreenUtils {
    val density: Float
        get() = Resources.getSystem().displayMetrics.density

    fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
