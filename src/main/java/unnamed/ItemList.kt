/*
 * Holds one list page: banners, items, page count and refresh flags.
 */
package unnamed

data class ItemList(
    val bannerList: List<Any>,
    val list: List<ListItem>,
    val name: String,
    val needRefresh: Boolean,
    val pageCount: Int,
    val pullUp: Boolean,
    val type: Int
)
