/*
 * Rebuilds the activity's source list and picks the source to show. Entries come from an optional
 * debug entry, AppState.getSourceIds3 and adult-flagged available sites, each adding an id to
 * sourceList and a name to sourceNames. The saved source is then checked against sourceList before
 * selectSource runs on the main thread.
 */
package unnamed

import com.obvador.framework.activity.MovieTopActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun MovieTopActivity.initData() {
    sourceNames.clear()
    val utils = AppState.instance
    if (DebugFlags.enabled) {
        sourceNames.add(getString(R.string.douban))
        // The debug entry uses id -1, the same value as the default for an unsaved source.
        sourceList.add(-1)
    }
    for (id in AppState.getSourceIds3()) {
        sourceList.add(id.toLong())
        sourceNames.add(utils.getSourceName(id.toLong()))
    }
    for (site in utils.getAvailableSites()) {
        if (site.isAdult) {
            sourceList.add(site.sourceId)
            sourceNames.add(utils.getSourceName(site.sourceId))
        }
    }
    // -1L means nothing was saved; it skips the check below and reaches selectSource as is.
    var source = KeyValueStore.getLongValue("movie_top_source", -1L)
    // Saved source is no longer listed: fall back to the first one
    if (source != -1L && !sourceList.contains(source)) {
        Timber.w(
            "Source has been forbidden and redirected to top source: \$source"
        )
        // Overwrites the saved value so later loads start from the first listed source;
        // sourceList[0] throws IndexOutOfBoundsException when no source was added.
        KeyValueStore.setLongValue("movie_top_source", sourceList[0])
        source = sourceList[0]
    }
    withContext(Dispatchers.Main) {
        val sourceSelected = source
        selectSource(sourceSelected)
    }
}
