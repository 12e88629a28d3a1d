/*
 * Generic holder pairing a title, sort value and grid size with any payload.
 */
package unnamed

data class WebItemBase<T>(val title: String, val sort: Int, val girdSize: Int, val data: T)
