package unnamed

/**
 * Pairs a list of video items with their title.
 */
data class VideoGroup(

    val list: List<KkysItem>,

    val title: VideoTitle

)
