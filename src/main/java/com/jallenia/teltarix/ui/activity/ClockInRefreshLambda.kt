/*
 * Adapts a ClockInActivity into a no-argument function that calls its loadClockInInfo with true.
 */
package com.jallenia.teltarix.ui.activity

class ClockInRefreshLambda(private val activity: ClockInActivity) : () -> Unit {
    override operator fun invoke() {
        with(activity) { loadClockInInfo(true) }
    }
}
