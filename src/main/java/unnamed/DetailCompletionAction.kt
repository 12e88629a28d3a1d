/*
 * Body of an onCompletion operator that logs the same error-level message whether cause is null (a
 * normal end) or an exception.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import timber.log.Timber

/** The end of MovieDetailFragment's server detail refresh: logged. */
class DetailCompletionAction : suspend (FlowCollector<Video>, Throwable?) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Video>, cause: Throwable?) {
        Timber.e("Server sync response completed")
    }
}
