/*
 * A hand-written cold flow: each collect runs a fresh page-1 search and re-emits every title
 * found.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Suggestions of a source for a typed text: the titles its search finds, each as a SearchResult
 * (videoName); nothing for an empty text. onDone runs once all are sent.
 */
class TextLoader(
    private val text: String?,
    private val source: ChannelItem,
    private val onDone: () -> Unit,
) : Flow<Any> {
    override suspend fun collect(collector: FlowCollector<Any>) {
        if (!text.isNullOrEmpty()) {
            source.loadVideos(1, text, null).collect { collector.emit(SearchResult(videoName = it.title)) }
        }
        // Runs for a null or empty text too, but not when the search throws, since the exception
        // leaves collect first.
        onDone()
    }
}
