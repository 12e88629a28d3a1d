/*
 * Generic response envelope pairing a status code and message with typed data.
 */
package unnamed

data class ApiResponse<T>(
    val code: Int,
    val data: T,
    val msg: String) {
    override fun toString(): String = "Response(code=$code, data=$data, msg=$msg)"
}
