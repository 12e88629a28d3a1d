package unnamed

/**
 * What a list hands the short-video player (AppState.remoteConfig) before opening it: the videos
 * to swipe through, the channel, the id of the tapped video, the list's page and the source.
 */
data class RemoteFinished(
    val videoList: List<Video>,
    val channel: ChannelInfo?,
    val videoId: String,
    val pageIndex: Int,
    val sourceId: Long,
)
