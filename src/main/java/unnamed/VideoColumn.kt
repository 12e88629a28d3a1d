/*
 * Holds one named group of videos; only videos lacks a default.
 */
package unnamed

data class VideoColumn(
    val config: VideoColumnConfig? = null,
    val description: String = "",
    val videos: List<Video>,
    var type: Int = 0,
    val img: String = "",
    val name: String = ""
)
