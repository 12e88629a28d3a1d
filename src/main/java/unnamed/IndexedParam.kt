/*
 * Pairs a VideoParam with an integer index, printed as DataXXX.
 */
package unnamed

data class IndexedParam(
    val index: Int,
    val param: VideoParam) {
    override fun toString(): String = "DataXXX(index=$index, param=$param)"
}
