package unnamed

/**
 * Server response wrapper with a result code, the payload and a message.
 */
data class ApiResponse(
    val code: Int,
    val data: RecommendData,
    val msg: String) {
    override fun toString(): String = "Response(code=$code, data=$data, msg=$msg)"
}
