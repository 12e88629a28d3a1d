package unnamed

/** One grid row of a feature list holding the videos of the columns that were too few to list apart. */
data class VideoListItem(val videos: List<Video>)
