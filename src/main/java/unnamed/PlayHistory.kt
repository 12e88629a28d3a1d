package unnamed

/** One play-history entry of the detail screen: the video, the address played, the position (ms, as text) and the episode index. */
class PlayHistory(val video: Video, val url: String, val position: String, val index: Int)
