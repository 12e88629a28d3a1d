/*
 * Only logs the medias count, printed as null when medias is null; the node itself is left
 * unchanged.
 */
package unnamed

import timber.log.Timber

/** Each node detail the server refresh of MovieDetailFragment returns: logged. */
class NodeDetailEachAction : suspend (VNode) -> Unit {
    override suspend fun invoke(node: VNode) {
        Timber.d("Server update received, medias: ${node.medias?.size}")
    }
}
