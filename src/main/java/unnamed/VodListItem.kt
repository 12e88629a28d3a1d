package unnamed

/** One vod of a vod list page: the TVBox-style list item. */
typealias VodListItem = ListItem
