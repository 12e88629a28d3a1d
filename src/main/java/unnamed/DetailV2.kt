/*
 * Response envelope pairing a numeric code and message with DetailData.
 */
package unnamed

data class DetailV2(
    val code: Int,
    val `data`: DetailData,
    val msg: String
)
