/*
 * Logs the error and emits nothing into the collector, so as a catch handler it ends the flow
 * quietly.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** A failed server refresh of a node: logged. */
class NodeDetailCatchAction : suspend (FlowCollector<VNode>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<VNode>, error: Throwable) {
        Timber.e("Server update failed: $error")
    }
}
