/*
 * Response wrapper pairing a numeric code and message with an optional ConfigData payload.
 */
package unnamed

data class ConfigT2Response(
    val code: Int,
    val data: ConfigData? = null,
    val msg: String
)
