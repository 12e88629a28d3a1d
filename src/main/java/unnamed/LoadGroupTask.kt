/*
 * Loads a group's children on the IO dispatcher and stores them on the group, then expands the
 * group in the adapter back on the caller's context.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Loads the children of a tapped group of GroupListFragment's tree and expands the group. */
class LoadGroupTask(
    private val fragment: GroupListFragment,
    private val group: GroupNode,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        group.children = withContext(Dispatchers.IO) { fragment.loadChildren(group) }
        // Without an adapter the children are still stored, but nothing expands.
        val adapter = fragment.mAdapter ?: return
        val position = adapter.getItemPosition(group)
        // A group no longer in the list gives position -1 and is not expanded.
        if (position >= 0) {
            adapter.expand(position)
        }
    }
}
