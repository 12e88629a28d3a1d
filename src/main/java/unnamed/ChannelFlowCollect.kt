/*
 * Starts the source's producer in the given scope and emits its output into this collector through
 * emitAllImpl.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

/**
 * 消费生产者发来的数据
 */
suspend fun <T> FlowCollector<T>.ChannelFlowCollect(scope: CoroutineScope, channel: ChannelSource<T>) {
    val sg = channel.produce(scope)
    emitAllImpl(sg, true)
}
