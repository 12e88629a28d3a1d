/*
 * Sends each value to the downstream collector through withContextUndispatched with the given
 * context, its thread-context elements computed once at construction, and a cached emit reference.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.CoroutineContext

class UndispatchedContextCollector<T>(
    private val downstream: FlowCollector<T>,
    private val context: CoroutineContext
) : FlowCollector<T> {
    private val threadContext = context.threadContextElements()
    private val emitRef: suspend (T) -> Unit = downstream::emit
    override suspend fun emit(value: T) {
        return withContextUndispatched(context, value, threadContext, emitRef)
    }
}
