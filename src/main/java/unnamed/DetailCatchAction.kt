/*
 * Body of a flow catch operator that passes the refresh error to the fragment's
 * ServerVideoErrorLogger. Nothing is emitted, so the flow ends after the error.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

/** A failed server refresh of MovieDetailFragment's detail: logged through the fragment. */
class DetailCatchAction(private val fragment: MovieDetailFragment) : suspend (FlowCollector<Video>, Throwable) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Video>, error: Throwable) {
        fragment.ServerVideoErrorLogger(error)
    }
}
