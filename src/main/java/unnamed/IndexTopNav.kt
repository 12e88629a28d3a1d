/*
 * Holds an id and display name pair with value-based equality.
 */
package unnamed

data class IndexTopNav(
    val id: Int,
    val name: String
)
