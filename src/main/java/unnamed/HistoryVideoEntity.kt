/*
 * Holds a Video together with an optional string id; data class equality compares both.
 */
package unnamed

data class HistoryVideoEntity(val id: String?, val video: Video)
