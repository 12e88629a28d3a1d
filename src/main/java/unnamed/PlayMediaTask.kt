/*
 * Shows loading and a fetching tip, resolves the media's playable address on the IO dispatcher,
 * and hides loading. It then either starts the player or asks the fragment for the next source.
 * Together with PlayerCallback's error case, this walks an episode's sources one by one.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Plays one source of MovieDetailFragment: selects it (index -1 keeps the selection), resolves its
 * playable address through the site and starts it; a source without an address moves on.
 */
class PlayMediaTask(private val index: Int, private val media: Media, private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A negative index leaves the highlighted source unchanged.
        if (index >= 0) {
            fragment.playerSourceAdapter.selectIndex(index)
        }
        SwitchLoadingTask(fragment, true).invoke(scope)
        fragment.binding.playTips.text = FrameworkData.context.getString(R.string.get_source)
        // Only the first emitted detail is used. catch logs a failure and lets the flow end empty,
        // so firstOrNull yields null.
        val resolved = fragment.source.loadMediaDetails(media, null)
            .flowOn(Dispatchers.IO)
            .catch { Timber.e(it) }
            .firstOrNull()
        SwitchLoadingTask(fragment, false).invoke(scope)
        // A failed or blank resolve moves on to the next source instead of showing an error.
        if (resolved == null || resolved.url.isBlank()) {
            fragment.playNextSource()
        } else {
            fragment.pendingPlayUrl = resolved.url
            // The resolved header wins; media.header is used only when the site returns none.
            fragment.startPlay(fragment.getEpisodeTitle(media), resolved.url, resolved.header ?: media.header, true)
            fragment.showShareTip()
        }
    }
}
