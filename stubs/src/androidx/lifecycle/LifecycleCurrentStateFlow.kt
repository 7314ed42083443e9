// Stand-in for Lifecycle.currentStateFlow of androidx.lifecycle 2.7.0 (the build's lifecycle is 2.6.2; 2.7.0's lifecycle-process is not served here).
package androidx.lifecycle

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.WeakHashMap

private val stateFlows = WeakHashMap<Lifecycle, MutableStateFlow<Lifecycle.State>>()

/** The lifecycle's current state as a StateFlow, one per lifecycle (read it on the main thread). */
val Lifecycle.currentStateFlow: StateFlow<Lifecycle.State>
    get() = stateFlows.getOrPut(this) {
        val flow = MutableStateFlow(currentState)
        addObserver(LifecycleEventObserver { _, event -> flow.value = event.targetState })
        flow
    }
