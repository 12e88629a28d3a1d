/*
 * Holds one navigation entry's id, name, picture, area and type id; toString labels it "Data".
 */
package unnamed

data class NavData(
    val nav_id: Int,
    val nav_name: String,
    val nav_pic: String,
    val nav_type_area: String,
    val nav_type_id: Int
) {
    override fun toString(): String =
        "Data(nav_id=$nav_id, nav_name=$nav_name, nav_pic=$nav_pic, nav_type_area=$nav_type_area, nav_type_id=$nav_type_id)"
}
