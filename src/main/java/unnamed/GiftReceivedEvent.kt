package unnamed

/** Posted on EventBus after a weekly or daily gift is marked received. */
class GiftReceivedEvent
