/*
 * A missing data or list stays null, while a group sent without tags gets an empty list.
 */
package unnamed

/** Jssptv GetFilterTagsData answer: data.list holds the tag groups, each with its tags. */
data class FilterTagsResponse(val ret: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val list: List<Group>? = null)
    data class Group(val name: String? = null, val list: List<JssptvClassify> = emptyList())
}
