package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Outer catch for the whole suggest flow; collection ends without rethrowing.
 */
class SuggestKeyErrorLogger : suspend (FlowCollector<SearchResult>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SearchResult>, error: Throwable) {
        // The error is dropped; the flow completes without emitting.
    }

}
