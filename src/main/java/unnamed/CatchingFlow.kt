package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch

/** A flow whose upstream failure is handed to an error handler instead of ending the collector (Flow.catch for Java callers). */
class CatchingFlow<T>(
    upstream: Flow<T>,
    handler: suspend FlowCollector<T>.(Throwable) -> Unit
) : Flow<T> by upstream.catch(handler)
