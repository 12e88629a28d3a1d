package unnamed

/** What StoreSource.saveData files data under: the page url, or key when set. */
data class StoreEntry(
    val url: String,
    val key: String? = null,
)
