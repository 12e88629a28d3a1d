/*
 * Both fix a Media's url in place and return nothing.
 */
package unnamed

/** Tidies a resolved play link: trims blanks around url. */
fun Media.workT() {
    url = url.trim()
}

/** Fills a media with no url from its ext when ext is itself a link, making a protocol-relative link https. */
fun Media.workF() {
    // ext is trimmed before both the check and the copy.
    if (url.isEmpty() && Json.isHttpUrl(ext.trim()) ) url = ext.trim()
    url = Json.normalizeUrl(url)
}
