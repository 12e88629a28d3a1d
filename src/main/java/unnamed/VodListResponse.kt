/*
 * Data class wrapping one page and a message, with a shortened toString.
 */
package unnamed

/**
 * Response holding one VodListPage; toString is shortened to "VListResp".
 */
data class VodListResponse(
    val data: VodListPage,
    val msg: String
) {
    override fun toString(): String {
        return "VListResp(data=$data, msg=$msg)"
    }
}
