/*
 * Two flow helpers: a cancellation check for collectors, and a channel cancel that turns any
 * consumer failure into a cancellation.
 */
package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.FlowCollector

/** Throws the cancellation cause when the collecting coroutine is no longer active. */
internal suspend fun FlowCollector<*>.ensureActive() {
    currentCoroutineContext().ensureActive()
}

/** Cancels a fully or partly consumed channel, passing on the consumer's failure as the cause. */
internal fun ReceiveChannel<*>.cancelConsumed(cause: Throwable?) {
    // With no cause the channel is cancelled plainly, a CancellationException passes as it is, and
    // any other error becomes the cause of a new CancellationException.
    cancel(cause?.let { it as? CancellationException ?: CancellationException("Channel was consumed, consumer had failed", it) })
}
