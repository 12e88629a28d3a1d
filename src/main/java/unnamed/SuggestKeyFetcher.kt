/*
 * Maps a platform id to that platform's suggestion flow for the keyword, with errors swallowed so
 * that a failure ends only that platform's flow.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

class SuggestKeyFetcher(
    val keyword: String
) : suspend (Long) -> Flow<SearchResult> {

    override suspend fun invoke(platformId: Long): Flow<SearchResult> {
        return SuggestApi.fetchSuggest(AppState.getPlatform(platformId), 1, keyword)
            .catch(SuggestKeyFetchErrorHandler(keyword, platformId))
    }

}
