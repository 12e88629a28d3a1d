package unnamed

/**
 * A device known to the backend for the app pid (getMetaSync): its id, pid and user id.
 */
data class MetaUser(
    var uid: String? = null,
    var pid: String? = null,
    var userId: String? = null
)
