/*
 * Response envelope pairing a numeric code and message with TypeHomeData.
 */
package unnamed

data class TypeHomeResponse(
    val code: Int,
    val `data`: TypeHomeData,
    val msg: String
)
