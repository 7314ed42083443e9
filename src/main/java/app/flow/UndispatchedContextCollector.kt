package app.flow

import kotlinx.coroutines.flow.FlowCollector
import u7.b0_2
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    /**
     * Computed once here, not on every emit.
     */
    private val contextState = z7.y_2.b(context)

    // created once and reused for every emitted value
    private val emitRef: suspend (T) -> Unit = { value ->
            collector.emit(value)
    }

    /**
     * Every value goes through b0_2.j with the stored context, its precomputed state and the
     * shared emitRef.
     */
    override suspend fun emit(value: T) {
        b0_2.j(context, value, contextState, emitRef)
    }
}
