/*
 * Logs, at error level, the throwable from a failed server update.
 */
package unnamed

import timber.log.Timber

suspend fun MovieDetailFragment.ServerUpdateErrorLogger(t: Throwable) {
    Timber.e("Server update failed: $t")
}
