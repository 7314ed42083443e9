/*
 * Click listener that drops repeat clicks through the process-wide DebounceState, keyed by the
 * hash of forView. A click on a different view always runs; a repeat on the same view runs only
 * after more than intervalMillis: with 2000, clicks at 0, 1500 and 2100 ms run the first and
 * third.
 */
package app.dialog

import android.view.View
import app.util.DebounceState

/**
 * 防重复点击监听器
 * 同一个View在间隔时间内的重复点击会被忽略
 */
class DebouncedClickListener(
    private val forView: View,
    private val intervalMillis: Long,
    private val onDebouncedClick: (View) -> Any?
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (forView.hashCode() != DebounceState.lastViewHash) {
            DebounceState.lastViewHash = forView.hashCode()
            DebounceState.lastClickTime = System.currentTimeMillis()
            onDebouncedClick(v)
        } else if (System.currentTimeMillis() - DebounceState.lastClickTime > intervalMillis) {
            DebounceState.lastClickTime = System.currentTimeMillis()
            onDebouncedClick(v)
        }
    }
}
