package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

internal class UndispatchedContextCollector<T>(
    collector: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    // created once and reused for every emitted value
    private val emitRef: suspend (T) -> Unit = { value ->
            collector.emit(value)
    }

    /**
     * Every value goes through withContext with the stored context and the shared emitRef.
     */
    override suspend fun emit(value: T) {
        withContext(context) { emitRef(value) }
    }
}
