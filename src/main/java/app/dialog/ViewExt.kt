/*
 * Extension that installs a DebouncedClickListener, with a 2000 ms default interval.
 */
package app.dialog

import android.view.View

/**
 * View防重复点击
 */
internal fun <R> View.setDebouncedClick(intervalMillis: Long = 2000L, onClick: (View) -> R) {
    setOnClickListener(DebouncedClickListener(this, intervalMillis, onClick))
}

/**
 * Renamed on the JVM because the extension and this wrapper would otherwise compile to one static
 * signature.
 */
@JvmName("setDebouncedClickOn")
internal fun <R> setDebouncedClick(view: View, duration: Long, onClick: (View) -> R) = view.setDebouncedClick(duration, onClick)
