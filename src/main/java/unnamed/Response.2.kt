package unnamed

/**
 * Reply envelope: data payload, message of unconstrained type, and a ret status code.
 */
data class Response(

    val data: ResponseData,

    val msg: Any,

    val ret: Int

)
