/*
 * Coroutine body that updates the fragment's banner, then its coin text.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Refreshes MovieDetailFragment's VIP banner and coin count. */
class VipInfoTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.updateVipBanner()
        fragment.updateCoinText()
    }
}
