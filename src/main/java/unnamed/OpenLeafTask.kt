/*
 * Calls openLeaf on the fragment with the stored position. item must be a LeafNode, or the cast
 * throws ClassCastException.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Opens a tapped entry of GroupListFragment's tree. */
class OpenLeafTask(
    private val fragment: GroupListFragment,
    private val position: Int,
    private val item: Any,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.openLeaf(position, item as LeafNode)
    }
}
