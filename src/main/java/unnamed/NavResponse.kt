/*
 * Plain data classes for the answer. Every field has a default, and a Tab's categories default to
 * an empty list.
 */
package unnamed

/** Jssptv GetChannelNavigation answer: data.list holds the channel tabs (type 0 can be browsed) and their categories. */
data class NavResponse(val ret: Int = 0, val data: Data? = null, val msg: String? = null) {
    data class Data(val list: List<Tab>? = null)
    data class Tab(
        val type: Int = 0,
        val categoryId: String = "",
        val name: String = "",
        val list: List<JssptvClassify> = emptyList(),
    )
}
