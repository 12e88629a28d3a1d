/*
 * Each constructor captures a lambda that builds a search job for its screen and runs it. invoke
 * calls that lambda and ignores the scope, so every invocation builds a new job with the same
 * keyword, fragment and source key.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * "Search other sources" of the detail screens: runs the title search over every site
 * (SearchAllTask for MovieDetailFragment, SearchAllJob for TvCatalogDetailFragment).
 */
class SearchTask private constructor(private val search: suspend () -> Unit) : suspend (CoroutineScope) -> Unit {
    constructor(keyword: String, fragment: MovieDetailFragment, sourceKey: String) :
        this({ SearchAllTask(keyword, fragment, sourceKey).run() })

    /** The last argument is the unused continuation slot of the TV screen's call. */
    constructor(keyword: String, fragment: TvCatalogDetailFragment, sourceKey: String, continuation: Any?) :
        this({ SearchAllJob(keyword, fragment, sourceKey).run() })

    override suspend fun invoke(scope: CoroutineScope) {
        search()
    }
}
