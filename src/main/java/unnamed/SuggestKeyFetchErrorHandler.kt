package unnamed

import kotlinx.coroutines.flow.FlowCollector

/**
 * Swallows one platform's fetch error so the concatenated flow keeps going.
 */
class SuggestKeyFetchErrorHandler(
    val keyword: String,
    val itemId: Long
) : suspend (FlowCollector<SearchResult>, Throwable) -> Unit {

    override suspend fun invoke(collector: FlowCollector<SearchResult>, error: Throwable) {
        // The error is dropped; the flow completes without emitting.
    }

}
