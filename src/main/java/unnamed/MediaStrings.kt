/*
 * String extensions for ids, link checks and URL encoding; toStableId is hashId under another
 * name.
 */
package unnamed

import java.security.MessageDigest

/** Text helpers of the media model. */

/** A stable id for a link or key: hex MD5 of the text. */
fun String.hashId(): String {
    val digest = MessageDigest.getInstance("MD5").digest(toByteArray(Charsets.UTF_8))
    // Each of the 16 digest bytes gives two lowercase hex digits, so ids are 32 characters long.
    return digest.joinToString("") { "%02x".format(it) }
}

/**
 * True when a media's ext is itself a playable file link: loading the media again gives the same
 * link, so switching to a backup line is not tried.
 */
fun String.blocksFailback(): Boolean {
    val path = substringBefore('?').lowercase()
    return startsWith("http") && (path.endsWith(".mp4") || path.endsWith(".m3u8"))
}

/** Whether the text is a JSON object or array. */
fun String.isJson(): Boolean {
    val t = trim()
    return (t.startsWith("{") && t.endsWith("}")) || (t.startsWith("[") && t.endsWith("]"))
}

/** A stable id for a site link (its hashId). */
fun String.toStableId(): String = hashId()

/** The text as a UTF-8 URL path or query part. */
fun String.encodeForUrl(): String = java.net.URLEncoder.encode(this, "UTF-8")
