/*
 * All fields default; data and data.url may be null.
 */
package unnamed

/** Kkys video.php answer: data.url is the resolved play link. */
data class MediaPlayResponse(val code: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val url: String? = null)
}
