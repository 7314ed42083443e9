// Stand-in for the maker's tools library (com.ralterix.android.tools.common.clickDelay): a click listener that ignores repeated taps within half a second.
package com.ralterix.android.tools.common

import android.os.SystemClock
import android.view.View

private const val CLICK_DELAY_MS = 500L

fun View.clickDelay(block: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_DELAY_MS) {
            lastClick = now
            block(view)
        }
    }
}
