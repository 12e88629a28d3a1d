/*
 * Wraps a nullable mutable list of DoubanItem, and toString labels it NewDoubanResult.
 */
package unnamed

data class DoubanResult(
    var data: MutableList<DoubanItem>?,
) {
    override fun toString(): String {
        return "NewDoubanResult(data=$data)"
    }
}
