/*
 * Runs as a suspend block on a coroutine scope. It updates the fragment's episode and source state
 * in a fixed order. With autoPlay, it hands the first source to PlayMediaTask on the same scope.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * Switches MovieDetailFragment to episode `index`: selects it, lists the episode's sources (the
 * media and its backups) and, with autoPlay, plays the first. Only the first load keeps the
 * position restored from the history.
 */
class PlayEpisodeTask(
    private val fragment: MovieDetailFragment,
    private val index: Int,
    private val autoPlay: Boolean,
    private val media: Media,
    private val firstLoad: Boolean,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.seriesAdapter.selectIndex(index)
        fragment.playIndex = index
        // Later loads start from zero; isFirstLoad is cleared right after, so only one load keeps
        // the restored position.
        if (!firstLoad) {
            fragment.setPlayPosition(0L)
        }
        fragment.isFirstLoad = false
        // The main media goes first, so index 0 is always the primary source and the backups
        // follow in stored order; a null backup list adds nothing.
        val sources = ArrayList<Media>()
        sources.add(media)
        media.backup?.let { sources.addAll(it) }
        // Clears the previous episode's source state before the new list is shown and selected.
        fragment.resetPlayerSources()
        fragment.playerSourceAdapter.setList(sources)
        fragment.playerSourceAdapter.selectIndex(0)
        fragment.playController.setTitle2(fragment.getEpisodeTitle(media))
        fragment.setSwitchingEpisode(false)
        if (autoPlay) {
            // sources always holds at least media, so sources[0] exists here.
            PlayMediaTask(0, sources[0], fragment).invoke(scope)
        }
    }
}
