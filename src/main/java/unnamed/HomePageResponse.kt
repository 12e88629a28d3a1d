/*
 * Every field has a default, so readers must handle both null data and a null video list.
 */
package unnamed

/** Kkys /Index/getHomePage answer: data.video holds the page's groups of videos. */
data class HomePageResponse(val code: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val video: List<VideoGroup>? = null)
}
