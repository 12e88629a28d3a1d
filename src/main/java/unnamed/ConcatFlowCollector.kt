/*
 * Flattens a flow of flows: each inner flow is fully collected into upstream before emit returns,
 * so inner flows never interleave.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class ConcatFlowCollector<T>(@JvmField val upstream: FlowCollector<T>) : FlowCollector<Flow<T>> {

    override suspend fun emit(value: Flow<T>) {
        return emitFlattened(value)
    }

    suspend fun emitFlattened(flow: Flow<T>) {
        upstream.emitAll(flow)
    }
}
