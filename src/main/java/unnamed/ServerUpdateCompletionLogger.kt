/*
 * Logs, at error level, that the server update subscription has completed.
 */
package unnamed

import timber.log.Timber

suspend fun MovieDetailFragment.ServerUpdateCompletionLogger() {
    Timber.e("Server update subscription completed")
}
