/*
 * Gson model in which a missing data or list stays null, so readers null-check before iterating,
 * as conditionFilter does.
 */
package unnamed

/** Jssptv list answer (filter and title search): data.list is the page of videos. */
data class JssptvListResponse(val ret: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val list: List<JssptvItem>? = null)
}
