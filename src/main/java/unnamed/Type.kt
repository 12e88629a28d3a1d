/*
 * Immutable data holder for one category record, with snake_case fields; the data class supplies
 * equality, copy and toString, and childids is left as Any.
 */
package unnamed

data class Type(
    val childids: Any,
    val type_des: String,
    val type_en: String,
    val type_extend: TypeExtend,
    val type_id: Int,
    val type_key: String,
    val type_mid: Int,
    val type_name: String,
    val type_pid: Int,
    val type_sort: Int,
    val type_status: Int,
    val type_title: String,
    val type_tpl: String,
    val type_tpl_detail: String,
    val type_tpl_down: String,
    val type_tpl_list: String,
    val type_tpl_play: String,
    val type_union: String
)
