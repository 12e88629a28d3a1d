/*
 * Pairs a site name with its URL as one immutable value.
 */
package unnamed

data class RSSite(val name: String,
                  val url: String)
