package unnamed

/** One page of a vod list (list, page, size, total). */
typealias VodListPage = VLData
