/*
 * Every field has a default, so Kotlin also gives the class a constructor with no arguments.
 */
package unnamed

/** Kkys /Index/getTopVideoCategory answer: the top categories (nav_type_id, nav_name). */
data class TopCategoryResponse(val code: Int = 0, val data: List<Nav>? = null, val msg: String? = null) {
    data class Nav(val nav_type_id: Int = 0, val nav_name: String = "")
}
