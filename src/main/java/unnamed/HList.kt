/*
 * Pairs a list of ListItem entries with a vod type id and type name.
 */
package unnamed

data class HList(
    val vod_list: List<ListItem>,
    val vod_type_id: Int,
    val vod_type_name: String
)
