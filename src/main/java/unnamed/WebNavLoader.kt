/*
 * Helpers for WebNavFragment: two extension properties reduce a SearchResult to at most one name
 * each, refreshOnResume reloads the tab when the stored and shown link counts differ, and
 * showSearchResult puts the first name into the address box hint.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** The parts of a search result the web tab shows: a list of names. */
class ResultPart(val data: List<String>)

/** The video names of a search result. */
val SearchResult.videos: ResultPart
    get() = ResultPart(listOfNotNull(videoName ?: title))

/** The text entries of a search result. */
val SearchResult.text: ResultPart
    get() = ResultPart(listOfNotNull(content ?: keyword))

/** On resume: reloads the web tab when the stored links differ in number from the shown ones. */
suspend fun refreshOnResume(fragment: WebNavFragment) {
    val stored = try {
        // No database session counts as 0, which never triggers a reload.
        AppState.daoSession?.getMateWebNavDbDao()?.queryBuilder()?.count() ?: 0L
    } catch (e: Exception) {
        Timber.e(e)
        // A failed count is logged, and the shown links stay.
        return
    }
    val shown = fragment.groups.sumOf { it.entries.size }.toLong()
    // Example: with 12 stored and 10 shown, the groups are cleared and read again on the main
    // thread; 0 stored never clears them.
    if (stored > 0 && stored != shown) {
        withContext(Dispatchers.Main) {
            fragment.groups.clear()
            fragment.readData()
        }
    }
}

/** After the links are shown: nothing further is loaded for the web tab here. */
suspend fun loadAfterReadData(fragment: WebNavFragment) {
    Timber.d("WebNavFragment: %s groups", fragment.groups.size)
}

/** Shows a search result as the hint of the web tab's address box. */
suspend fun showSearchResult(result: SearchResult, fragment: WebNavFragment) {
    // Video names win over text entries; with neither, the hint stays as it is.
    val hint = result.videos.data.firstOrNull() ?: result.text.data.firstOrNull() ?: return
    withContext(Dispatchers.Main) {
        // Skips the hint if the fragment's view is gone.
        if (fragment.view != null) {
            fragment.binding.searchEdt.hint = hint
        }
    }
}
