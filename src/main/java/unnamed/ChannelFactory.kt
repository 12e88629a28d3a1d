/*
 * Callers take channels from createChannel, signal start-up through onStart and hand requests back
 * to cancelRequest.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

/** Creates channels, is told of start-up and cancels requests it handed out. */
interface ChannelFactory {
    fun onStart()

    fun createChannel(first: Int, second: Int): Channel<Any?>

    fun cancelRequest(request: Any)
}
