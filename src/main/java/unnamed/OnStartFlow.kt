/*
 * action runs on the same collector, so it may emit values first. The upstream is not collected
 * until action returns.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** A flow that runs action on its collector before the upstream starts emitting (onStart). */
class OnStartFlow<T>(
    private val upstream: Flow<T>,
    private val action: suspend FlowCollector<T>.() -> Unit
) : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        collector.action()
        upstream.collect(collector)
    }
}
