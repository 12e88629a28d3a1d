/*
 * Groups a home list's meta data, layout, items, Right value and title; toString prints all five
 * fields.
 */
package unnamed

data class HomeList(
    val data: HomeMeta,
    val layout: String,
    val list: List<HomeListItem>,
    val right: Right,
    val title: String
) {
    override fun toString(): String {
        return "HomeList(data=$data, layout=$layout, list=$list, right=$right, title=$title)"
    }
}
