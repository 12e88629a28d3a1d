package unnamed

/**
 * Body of the backend's device-scoped queries (meta users/sync, mine records, my reference):
 * the device id, the app pid and the install channel.
 */
data class QueryRequest(
    var uid: String? = null,
    var pid: String? = null,
    var channel: String? = null
)
