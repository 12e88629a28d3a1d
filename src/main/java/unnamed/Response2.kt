package unnamed

/**
 * The overridden toString prints the name Response, not Response2, in logs.
 */
data class Response2 (
    val data: ResponseData,
    val msg: Any,
    val ret: Int
) {
    override fun toString(): String {
        return "Response(data=$data, msg=$msg, ret=$ret)"
    }
}
