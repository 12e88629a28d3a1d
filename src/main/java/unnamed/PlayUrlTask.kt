/*
 * Wraps playByUrlAndHeader as a suspend block so it can run on a scope like the other tasks; it
 * ignores the scope and adds no steps.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** Plays a URL (with its headers) on MovieDetailFragment's player, resuming the saved position. */
class PlayUrlTask(
    private val fragment: MovieDetailFragment,
    private val title: String?,
    private val url: String,
    private val resume: Boolean,
    private val headers: HashMap<String, String>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.playByUrlAndHeader(title, url, resume, headers)
    }
}
