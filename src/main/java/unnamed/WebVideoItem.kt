/*
 * Holds one web video entry; star defaults to 10.0 and tag to null.
 */
package unnamed

data class WebVideoItem(
    val title: String,
    val icon: String,
    val url: String,
    val sourceName: String,
    val star: Double = 10.0,
    val tag: String? = null
)
