/*
 * Extensions that hand MovieDetailFragment's loaded data to its own methods: the related titles,
 * the like icon and a loaded node's episodes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The titles related to MovieDetailFragment's video, loaded again into the similar grid (a node that failed to load leaves the page otherwise as it was). */
suspend fun MovieDetailFragment.loadCoverVideos() {
    // A null medias list becomes an empty one, so the task always gets a list.
    SeriesExtraTask(video.medias ?: ArrayList(), this).invoke(fragmentScope)
}

/** The like icon of MovieDetailFragment brought up to date; reload says a new video was loaded. */
fun MovieDetailFragment.setFavorite(reload: Boolean) {
    refreshFavorite()
}

/** A node of MovieDetailFragment's video was loaded: its medias become the episode list. */
fun CoroutineScope.cacheVNode(node: VNode, fragment: MovieDetailFragment, reloadNodes: Boolean, autoPlay: Boolean) {
    // Null medias likewise become an empty episode list.
    fragment.onVideoDataLoaded(autoPlay, reloadNodes, node.medias ?: ArrayList())
}
