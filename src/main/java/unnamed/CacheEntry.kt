package unnamed

/** An entry saved to the remote cache by MediaCache.saveEntry: its key and expiry (epoch seconds). */
open class CacheEntry(
    var id: String? = null,
    var ts: Long = 0,
)
