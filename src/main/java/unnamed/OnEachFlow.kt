/*
 * Each value goes through action first and reaches the collector only after action returns. If
 * action throws, that value is never emitted and collection stops.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that runs action on each upstream value before passing it on (onEach). */
class OnEachFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend (T) -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        upstream.collect { value ->
            action(value)
            collector.emit(value)
        }
    }
}
