package unnamed

/**
 * rule, type and dictCode fall back to defaults when omitted. valDate and field must always be
 * given.
 */
data class QueryRule(
    val rule: String? = "ne",
    val type: String? = "string",
    val dictCode: String? = "",
    @field:g24(value = "val")
    val valDate: String,
    val field: String
)
