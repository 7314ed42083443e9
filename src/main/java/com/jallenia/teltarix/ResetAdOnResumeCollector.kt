/*
 * Whenever a collected lifecycle state reaches RESUMED, clears the model's shown-position record
 * and re-adds the current position with value false; emit just forwards to invoke.
 */
package com.jallenia.teltarix

import androidx.lifecycle.Lifecycle
import kotlinx.coroutines.flow.FlowCollector

internal class ResetAdOnResumeCollector(private val model: TabSwitchInsertAdViewModel) : suspend (Lifecycle.State) -> Unit, FlowCollector<Lifecycle.State> {
    override suspend fun emit(value: Lifecycle.State) = invoke(value)

    override suspend fun invoke(state: Lifecycle.State) {
        // RESUMED is the highest lifecycle state, so only RESUMED itself passes.
        if(state.isAtLeast(Lifecycle.State.RESUMED)){
            model.shownPositions.clear()
            if(model.currentPosition >= 0) {
                model.shownPositions.put(model.currentPosition, false)
            }
        }
    }
}
