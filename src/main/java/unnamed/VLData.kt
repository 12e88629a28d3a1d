package unnamed

/**
 * One page of vod items with its page number, page size and total count.
 */
data class VLData(
    val list: List<VodListItem>,
    val page: Int,
    val pageSize: Int,
    val total: Int
)
