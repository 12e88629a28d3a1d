/*
 * Logs at error level on every completion, whether cause is null (a normal end) or an exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** The end of a node's server refresh: logged. */
class NodeDetailCompletionAction : suspend (FlowCollector<VNode>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VNode>, cause: Throwable?) {
        Timber.e("Server update subscription completed")
    }
}
