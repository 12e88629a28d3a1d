/*
 * Makes the upstream's own exceptions reach onError, which runs on the same collector and so can
 * emit replacement values; the file suppression makes the internal catchImpl callable.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catchImpl

class CatchFlow<T>(
    private val upstream: Flow<T>,
    private val onError: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T?> {

    override suspend fun collect(collector: FlowCollector<T?>) {
        // only failures of the upstream are handled; downstream failures are rethrown
        val exception = upstream.catchImpl(collector as FlowCollector<T>)
        if (exception != null) {
            collector.onError(exception)
        }
    }
}
