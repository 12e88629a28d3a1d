/*
 * Adds id to the fragment's failedUrls only if absent, so repeated runs store it once; it never
 * suspends.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Marks a source of MovieDetailFragment as failed once, so it is not retried again. */
class MarkFailedTask(private val fragment: MovieDetailFragment, private val id: String) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!fragment.failedUrls.contains(id)) {
            fragment.failedUrls.add(id)
        }
    }
}
