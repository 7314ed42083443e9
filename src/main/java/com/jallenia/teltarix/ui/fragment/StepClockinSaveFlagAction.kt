/*
 * Marks today's clock-in done in the fragment and in stored flags, then redraws.
 */
package com.jallenia.teltarix.ui.fragment

import app.dialog.SpHelper as KvStore

class StepClockinSaveFlagAction(val fragment: StepClockinFragment) :
    () -> Unit {
    override fun invoke() {
        fragment.clockinStatus = 1
        KvStore.put("TodayIsStepClockin", true)
        fragment.refreshUi()
    }
}
