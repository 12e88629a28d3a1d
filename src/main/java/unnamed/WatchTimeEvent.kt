package unnamed

/** Posted on EventBus after a watch record is saved, so the watch-time gifts are recounted. */
class WatchTimeEvent
