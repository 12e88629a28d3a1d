/*
 * Sorts by top in descending order, because b is compared with a; equal values return 0, so their
 * order is left to the sort that uses this comparator.
 */
package unnamed

/** Orders user sites: pinned (top) sites first, the others keep their stored order. */
class SiteComparator : Comparator<MovieSite> {
    override fun compare(a: MovieSite, b: MovieSite): Int {
        return b.top.compareTo(a.top)
    }
}
