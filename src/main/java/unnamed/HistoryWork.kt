package unnamed

/**
 * A watch-history entry queued for the backend's addHistory call (MetaHttpWorker, work_type 0): the
 * video's source and id, its title and cover, and optionally the video and first media as JSON;
 * exta carries the app pid.
 */
data class HistoryWork(
    var id: String? = null,
    var objectId: String = "",
    var source: Int = 0,
    var title: String? = null,
    var coverUrl: String? = null,
    var videoJson: String? = null,
    var mediaJson: String? = null,
    var exta: String? = null
)
