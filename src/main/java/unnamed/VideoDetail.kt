package unnamed

/** The video a caller may hand YGSearchListActivity as JSON in the "video" extra; with one the first search waits for onResume. */
class VideoDetail(
    val id: String = "",
    val title: String = ""
)
