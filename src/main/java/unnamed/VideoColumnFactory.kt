/*
 * Two VideoColumn builders that map alternative parameter names onto videos and name.
 */
package unnamed

/*
 * VideoColumn (a titled row of videos) under the field names some sources use: title is the
 * name, data the videos.
 */

fun VideoColumn(videos: List<Video>, title: String): VideoColumn = VideoColumn(videos = videos, name = title)

/**
 * Same result as the other builder, with the arguments in the opposite order.
 */
fun VideoColumn(name: String, data: List<Video>): VideoColumn = VideoColumn(videos = data, name = name)
