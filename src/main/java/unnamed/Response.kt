/*
 * Bundles a reply's data payload, an untyped message and an integer ret.
 */
package unnamed

data class Response(
    val data: ResponseData,
    val msg: Any,
    val ret: Int
)
