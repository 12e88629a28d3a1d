package unnamed

/**
 * A Media built from a play-list entry (MediaItem.toMedia): name is the title, playUrl the JSON
 * play data (kept in ext) and serialNumber the episode index.
 */
fun Media(id: String, name: String, url: String, playUrl: String, serialNumber: Int): Media =
    Media(id = id, title = name, url = url, ext = playUrl, episode = serialNumber)
