/*
 * The caller supplies the scope, so cancelling that scope also stops the producer feeding the
 * returned channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.ReceiveChannel

/**
 * A source that starts its producer in a scope and hands back the channel it sends into.
 */
interface ChannelSource<T> {
    fun produce(scope: CoroutineScope): ReceiveChannel<T>
}
