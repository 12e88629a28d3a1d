package unnamed

/** The options written with a detail-load LogEntry: which log and when. */
class LogConfig(val tag: String = "video_detail", val time: Long = System.currentTimeMillis())
