package unnamed

/**
 * Pairs a list of video items with their title.
 */
data class VideoGroup(

    val list: List<VideoItem3>,

    val title: VideoTitle

)
