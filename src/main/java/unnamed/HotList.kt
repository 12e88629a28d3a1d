/*
 * Holds one title string as an immutable value with generated equality.
 */
package unnamed

data class HotList(val title: String)
