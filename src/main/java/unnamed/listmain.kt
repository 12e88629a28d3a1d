/*
 * Holds a video-list answer; every field has a default, so each can be left out.
 */
package unnamed

/** Kkys /Video/getVideoList answer: data.data is the page of videos. */
data class listmain(val code: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val data: List<KkysItem>? = null)
}
