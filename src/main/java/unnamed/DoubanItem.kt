package unnamed

/** An entry of a Douban list page answer (DoubanResult.data): a DoubanMovie. */
typealias DoubanItem = DoubanMovie
