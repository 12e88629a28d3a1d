/*
 * Home recommend answer wrapping ResponseData; msg is typed Any, so any JSON value is accepted
 * there.
 */
package unnamed

/**
 * The overridden toString prints the name Response, not RecommendResponse, in logs.
 */
data class RecommendResponse (
    val data: ResponseData,
    val msg: Any,
    val ret: Int
) {
    override fun toString(): String {
        return "Response(data=$data, msg=$msg, ret=$ret)"
    }
}
