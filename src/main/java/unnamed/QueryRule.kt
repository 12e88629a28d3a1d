/*
 * Holds one query rule, which Gson reads and writes with valDate under the JSON key "val".
 */
package unnamed

data class QueryRule(
    val rule: String? = "ne",
    val type: String? = "string",
    val dictCode: String? = "",
    @field:com.google.gson.annotations.SerializedName(value = "val")
    val valDate: String,
    val field: String
)
