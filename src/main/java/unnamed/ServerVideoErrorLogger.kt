/*
 * Logs, at error level, a video node list exception raised after sync.
 */
package unnamed

import timber.log.Timber

suspend fun MovieDetailFragment.ServerVideoErrorLogger(t: Throwable) {
    Timber.e("videoNodeList exception after sync: $t")
}
