package unnamed

import kotlinx.coroutines.channels.Channel

/** An unlimited channel of any values. */
class ChannelImpl : Channel<Any?> by Channel(Channel.UNLIMITED)
