package unnamed

/** A debug log line of a player screen: the JSON of what is loaded and the options it is loaded with. */
class LogEntry(val data: String, val config: Any?)
