/*
 * Logs the second failure with the source id, then starts playNextOrToast in the fragment's
 * lifecycle scope. It emits nothing to the collector, and the launched job is cancelled together
 * with the fragment's lifecycle.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** The source retried after a failure failed again: MovieDetailFragment moves on (next node or the failure tip). */
class SourceRetryErrorAction(
    private val fragment: MovieDetailFragment,
    private val source: Media,
    private val nextIndex: Int,
) : suspend (FlowCollector<Media>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Media>, error: Throwable) {
        Timber.e(error, "retry of %s failed", source.id)
        fragment.lifecycleScope.launch { fragment.playNextOrToast() }
    }
}
