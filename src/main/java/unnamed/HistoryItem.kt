package unnamed

/**
 * One entry of the watch-history list (historyList/superHistoryList).
 */
data class HistoryItem(
    var id: String? = null,
    var objectId: String = "",
    var source: Int = 0,
    var title: String? = null,
    var coverUrl: String? = null,
    var videoJson: String? = null,
    var mediaJson: String? = null,
    var exta: String? = null,
    var createTime: Long = 0
)
