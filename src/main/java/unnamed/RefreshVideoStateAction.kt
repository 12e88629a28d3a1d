/*
 * Wraps fragment.refreshVideoState with the cached flag it was built with, so the call can be
 * launched later.
 */
package unnamed

class RefreshVideoStateAction(
    private val fragment: MovieDetailFragment,
    private val cached: Boolean,
) {
    fun run() {
        fragment.refreshVideoState(cached)
    }
}
