package app.flow

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.channels.SendChannel

/**
 * Exposes a SendChannel as a FlowCollector; each emit sends its value.
 */
internal class FlowCollectorAdapter<T>(private val collector: SendChannel<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.send(value)
    }
}
