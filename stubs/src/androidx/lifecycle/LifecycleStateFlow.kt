// Stand-in for androidx.lifecycle 2.7.0's Lifecycle.currentStateFlow (the build's lifecycle is 2.6.2; lifecycle-process 2.7.0 is not served).
package androidx.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

private val stateFlows = HashMap<Lifecycle, MutableStateFlow<Lifecycle.State>>()

/** The lifecycle's current state as a flow; one flow per lifecycle, fed by an observer (main thread). */
val Lifecycle.currentStateFlow: StateFlow<Lifecycle.State>
    get() = stateFlows.getOrPut(this) {
        val flow = MutableStateFlow(currentState)
        addObserver(LifecycleEventObserver { _, _ -> flow.value = currentState })
        flow
    }.asStateFlow()
