package unnamed

/**
 * Reply wrapper with payload in data, message text and a numeric ret code.
 */
data class Response(
    val data: ResponseData,
    val msg: String,
    val ret: Int
)
