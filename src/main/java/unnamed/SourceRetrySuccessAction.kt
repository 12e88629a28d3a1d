/*
 * Launching in the fragment's lifecycle scope ties the start of playback to that lifecycle. A
 * resolved media without its own header reuses the original source's header.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** The source retried after a failure resolved again: MovieDetailFragment plays its new address. */
class SourceRetrySuccessAction(private val fragment: MovieDetailFragment, private val source: Media) : suspend (Media) -> Unit {
    override suspend fun invoke(media: Media) {
        fragment.lifecycleScope.launch {
            fragment.startPlay(null, media.url, media.header ?: source.header, true)
        }
    }
}
