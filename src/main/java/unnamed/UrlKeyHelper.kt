@file:JvmName("UrlKeyHelper")

package unnamed

/** The key a link is stored under (download rows, page paths): its hex MD5. */
fun String.toKey(): String = hashId()
