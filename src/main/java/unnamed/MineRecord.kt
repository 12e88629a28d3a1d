package unnamed

/**
 * A referral record: id and code are the user's refer code, parent the code it was referred by,
 * who the device id, name the user's name.
 */
data class MineRecord(
    var id: String? = null,
    var code: String? = null,
    var parent: String? = null,
    var status: Int = 0,
    var who: String? = null,
    var name: String? = null
)
