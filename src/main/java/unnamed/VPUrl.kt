/*
 * Immutable value holder for a url with its from, name and nid.
 */
package unnamed

data class VPUrl(
    val from: String, val name: String, val nid: Int, val url: String
){
}
