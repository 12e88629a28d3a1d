package unnamed

/** Posted on EventBus after a play position is saved, so history lists reload. */
class HistoryChangedEvent
