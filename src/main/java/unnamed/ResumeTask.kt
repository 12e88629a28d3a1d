/*
 * Calls MovieDetailFragment.updateVipBanner each time it runs.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Back on MovieDetailFragment: the VIP banner follows the current VIP state. */
class ResumeTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateVipBanner()
    }
}
