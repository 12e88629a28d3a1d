/*
 * Holds a code record with its parent, status, who and timestamps, all nullable and defaulting to
 * null.
 */
package unnamed

data class MetaCodeEntity(
    var id: String? = null,
    var code: String? = null,
    var parent: String? = null,
    var status: Int? = null,
    var who: String? = null,
    var createTime: String? = null,
    var updateTime: String? = null,
)
