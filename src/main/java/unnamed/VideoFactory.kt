package unnamed

// The calls below build a Video from the field names their callers use.

/** A short video from a feed item: playTitle is the title, description the summary. */
fun Video(
    id: String,
    playTitle: String,
    cover: List<String>?,
    description: String?,
    tags: List<String>,
    channel: ChannelInfo?,
    source: Long,
    type: Int,
): Video = Video(id = id, title = playTitle, cover = cover, summary = description ?: "", tags = tags,
    channel = channel, source = source, type = type)

/** A video scraped from a site page: sources are its medias, sourceId its source. */
@JvmName("videoOfPage")
fun Video(id: String, title: String, cover: List<String>?, ext: String, sources: List<Media>, sourceId: Long): Video =
    Video(id = id, title = title, cover = cover, ext = ext, medias = sources, source = sourceId)

/** A related video of a site: name is the title, poster the cover, site the source id. */
fun Video(id: String, name: String, poster: List<String>?, ext: String, site: Long): Video =
    Video(id = id, title = name, cover = poster, ext = ext, source = site)

/** A listed video of a site: name is the title, image the cover, remark the tags, ext its page (also its url). */
fun Video(id: String, name: String, image: List<String>, remark: List<String>, ext: String, source: Long): Video =
    Video(id = id, title = name, cover = image, tags = remark, url = ext, ext = ext, source = source)

/** A listed video of a site by page url: name is the title, poster the cover, tag the tags. */
fun Video(url: String, name: String, poster: List<String>, ext: String, tag: List<String>, siteId: Long): Video =
    Video(url = url, title = name, cover = poster, ext = ext, tags = tag, source = siteId)
