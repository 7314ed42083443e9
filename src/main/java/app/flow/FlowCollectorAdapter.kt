package app.flow

import kotlinx.coroutines.flow.FlowCollector
import w7.t_2

/**
 * Exposes t_2 as a FlowCollector; each emit forwards its value to r.
 */
internal class FlowCollectorAdapter<T>(private val collector: t_2<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.r(value)
    }
}
