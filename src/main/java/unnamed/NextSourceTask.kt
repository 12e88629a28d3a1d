/*
 * When nextIndex is past the last source, the fragment is told to move on or show a toast.
 * Otherwise a get_source toast is shown and PlayMediaTask runs for that source inside the same
 * coroutine.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref

/**
 * Auto play moves MovieDetailFragment on to source `nextIndex` after the current one failed (the
 * failed source and whether it could have been retried are kept for the log).
 */
class NextSourceTask(
    private val fragment: MovieDetailFragment,
    private val nextIndex: Int,
    private val failed: Media?,
    private val retryable: Ref.BooleanRef,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val data = fragment.playerSourceAdapter.data
        // For example, with 3 sources, a nextIndex of 3 lands here.
        if (nextIndex >= data.size) {
            fragment.playNextOrToast()
            return
        }
        FrameworkData.showToast(FrameworkData.context.getString(R.string.get_source))
        PlayMediaTask(nextIndex, data[nextIndex], fragment).invoke(scope)
    }
}
