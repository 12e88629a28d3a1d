/*
 * Groups an id and name with lists of area, class and year strings.
 */
package unnamed

data class Filter(
    val id: Int,
    val name: String,
    val area: List<String>,
    val `class`: List<String>,
    val year: List<String>
)
