package unnamed

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flowOn
import timber.log.Timber

/**
 * Resolves the playable address of one of LiveDetailFragment's sources through its site and plays
 * it; a source that gives no address moves on to the next one. The last argument is the unused
 * continuation slot of the Java call.
 */
class LoadSourceTask(
    private val fragment: LiveDetailFragment,
    private val media: Media,
    private val autoStart: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val source = fragment.videoList.firstOrNull { it.medias?.contains(media) == true }?.source
        val resolved = if (source == null) media else try {
            AppState.instance.getSourceConfig(source).loadMediaDetails(media, null)
                .flowOn(Dispatchers.IO)
                .catch { Timber.e(it) }
                .firstOrNull()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        val url = resolved?.url
        if (url.isNullOrBlank()) {
            fragment.playNextSource(null)
        } else {
            fragment.playUrl(url, 0, autoStart, false)
        }
    }
}
