/*
 * Invoking it runs a new DetailInfoTask for the fragment inside the same coroutine scope; the
 * completion argument is not kept.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** When the detail page starts, fills in the video's detail info again. */
class MovieDetailStartTask(
    private val fragment: MovieDetailFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        DetailInfoTask(fragment).invoke(scope)
    }
}
