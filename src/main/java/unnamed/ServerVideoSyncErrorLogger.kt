/*
 * Logs, at error level, that the server sync response has completed.
 */
package unnamed

import timber.log.Timber

suspend fun MovieDetailFragment.ServerVideoSyncErrorLogger() {
    Timber.e("Server sync response completed")
}
