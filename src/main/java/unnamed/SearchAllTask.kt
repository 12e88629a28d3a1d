/*
 * Searches every known source for a keyword, one source after another, and feeds each result to
 * SearchResultCollector, which decides whether to follow it up. The source ids come from
 * AppState's source list plus its available sites. A numeric setting read from KeyValueStore is
 * passed to each source search through SearchSourceFlow.
 */
package unnamed

import timber.log.Timber
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.onCompletion

class SearchAllTask(
    private val keyword: String,
    private val fragment: MovieDetailFragment,
    private val sourceKey: String,
) {
    /**
     * Suspends until every source's search ends; onCompletion then runs SearchErrorRecovery
     * whether the flow ended normally or with an error, and distinctUntilChanged drops a video
     * equal to the one just before it.
     */
    suspend fun run() {
        val siteIds = mutableListOf<Long>()
        // The version-specific key is read first, e.g. versionCode 57 gives "anscm_57", then the
        // plain key; blank values count as missing, and non-numeric text throws from toInt, is
        // logged, and falls back to 43200.
        val maxResults = try {
            val key = "anscm" + "_" + VersionHelper.versionCode(AppUtilities.context)
            (KeyValueStore.getStringOriginalValue(key, null)?.takeIf { it.isNotBlank() }
                ?: KeyValueStore.getStringOriginalValue("anscm", null)?.takeIf { it.isNotBlank() })
                ?.toInt()
        } catch (e: Exception) {
            Timber.d(e)
            null
        } ?: 43200

        Timber.d("search all $sourceKey $maxResults")
        // Configured source ids come before available site ids; the list is not de-duplicated, so
        // an id present in both is searched twice.
        siteIds.addAll(AppState.instance.sourceIds)
        siteIds.addAll(AppState.instance.availableSites.map { it.id })

        // flatMapConcat runs each source's search to completion before the next id starts, so
        // results from every source are kept.
        siteIds.asFlow()
            .flatMapConcat { itemId ->
                SearchSourceFlow(keyword, maxResults).build(itemId)
            }
            .onCompletion { cause -> SearchErrorRecovery(fragment).recover(cause) }
            .distinctUntilChanged()
            .collect(SearchResultCollector(sourceKey, keyword, fragment))
    }
}
