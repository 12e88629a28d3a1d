/*
 * Immutable wrapper holding a list of ListItem values.
 */
package unnamed

data class Data(
    val list: List<ListItem>
)
