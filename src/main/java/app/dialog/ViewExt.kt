package app.dialog

import android.view.View

/**
 * View防重复点击
 */
internal fun View.setDebouncedClick(intervalMillis: Long, onClick: (View) -> Unit) {
    // Replaces any click listener already set on this view.
    setOnClickListener(DebouncedClickListener(this, intervalMillis, onClick))
}
