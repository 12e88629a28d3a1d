/*
 * Holds start and end positions with data, a link type and a title as one value.
 */
package unnamed

data class SystemMsgOther(val start: Int,
                           val end: Int,
                           val data: String,
                           val type: LinkType,
                           val title: String)
