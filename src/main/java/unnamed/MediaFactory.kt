package unnamed

/**
 * A Media built from a play-list entry (MediaItem.toMedia): name is the title, playUrl the JSON
 * play data (kept in ext) and serialNumber the episode index.
 */
fun Media(id: String, name: String, url: String, playUrl: String, serialNumber: Int): Media =
    Media(id = id, title = name, url = url, ext = playUrl, episode = serialNumber)

/** A play line of a site: name is the title, group the line (source) name. */
fun Media(id: String, name: String, group: String, ext: String): Media =
    Media(id = id, title = name, sourceName = group, ext = ext)

/** A play line of a site: name is the title, source the line (source) name. */
fun Media(id: String, name: String, source: String, ext: String, url: String = ""): Media =
    Media(id = id, title = name, sourceName = source, ext = ext, url = url)

/** A media with its resolution (ex). */
fun Media(id: String, title: String = "", url: String = "", ext: String = "", ex: Resolution): Media =
    Media(id = id, title = title, url = url, ext = ext, resolution = ex)
