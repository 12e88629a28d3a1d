package unnamed

/** One site's copy of the title on the detail screen's "other sources" row, with a short text about its episodes. */
data class VideoSourceItem(val video: Video, val sources: String)
