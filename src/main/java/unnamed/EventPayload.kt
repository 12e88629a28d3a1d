package unnamed

/** An event passed to a LogSink. */
class EventPayload(val name: String? = null, val data: Any? = null)
