/*
 * Forwards every element received from the channel to this collector and, when consume is true,
 * cancels the channel afterwards with whatever failure ended the loop.
 */
package unnamed

import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector

public suspend fun <T> FlowCollector<T>.emitAllImpl(channel: ReceiveChannel<T>, consume: Boolean) {
    // Fails fast when the collector has already been aborted.
    ensureActive()
    var cause: Throwable? = null
    try {
        for (element in channel) {
            emit(element)
        }
    } catch (e: Throwable) {
        // Recorded so the finally block passes the real failure to the cancellation; it stays null
        // on normal completion.
        cause = e
        throw e
    } finally {
        if (consume) {
            channel.cancelConsumed(cause)
        }
    }
}
