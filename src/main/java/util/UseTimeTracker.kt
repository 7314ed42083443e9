package util

import android.content.Context
import app.dialog.AppContextHolder
import com.jallenia.teltarix.App

/**
 * The time a new user has spent in the app, which must reach [requiredTime] before the first
 * withdrawal: the finished foreground sessions App sums in the "total_use_time" preference, plus
 * the running one, begun at [startTime] (App.startTime).
 */
object UseTimeTracker {
    /** Ten minutes. */
    @JvmStatic
    val requiredTime = 10 * 60 * 1000L

    @JvmStatic
    val limit get() = requiredTime

    @JvmStatic
    val startTime get() = App.startTime

    @JvmStatic
    fun isUseTimeReached(): Boolean {
        val saved = AppContextHolder.getContext().getSharedPreferences("total_use_time", Context.MODE_PRIVATE)
            .getLong("total_use_time", 0L)
        val running = if (App.startTime > 0) System.currentTimeMillis() - App.startTime else 0L
        return saved + running >= requiredTime
    }

    @JvmStatic
    fun isFinished() = isUseTimeReached()
}
