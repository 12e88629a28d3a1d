/*
 * All fields default, so a missing list is empty and missing ids or links are empty strings;
 * resolution may be null.
 */
package unnamed

/** Jssptv getPlayInfo answer: data.list holds the play links of an episode, best first. */
data class MediaResponse(val ret: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val list: List<Link> = emptyList())
    data class Link(val mediaId: String = "", val mediaUrl: String = "", val resolution: String? = null)
}
