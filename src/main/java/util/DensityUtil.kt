package util

import android.content.Context

/** Converts density-independent pixels to pixels for the context's screen. */
object DensityUtil {
    @JvmStatic
    fun dp(context: Context, dp: Int): Int = (dp * context.resources.displayMetrics.density + 0.5f).toInt()
}
