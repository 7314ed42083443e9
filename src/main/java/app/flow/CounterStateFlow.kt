package app.flow

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow

class CounterStateFlow private constructor(private val flow: MutableSharedFlow<Int>) :
    StateFlow<Int>, SharedFlow<Int> by flow {
    constructor() : this(MutableSharedFlow(replay = 1))

    // reads the last value emitted; throws while nothing has been emitted
    override val value: Int get() = synchronized(this) {
        flow.replayCache.last()
    }

    fun addToLast(add: Int) {
        // Read and tryEmit share one lock, so concurrent adds cannot interleave.
        synchronized(this) {
            flow.tryEmit(flow.replayCache.last() + add)
        }
    }
}
