/*
 * The fetch runs on the IO dispatcher into a local list. The Main block then updates the refresh
 * layout, the adapter, the status layout and load-more, so this function touches views only on the
 * main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Loads one page of the videos of the fragment's theme (the tab picked last, else its first
 * feature theme) from its source into the grid. A theme without filters gets its own type (with its
 * link, which a link-built source's filter URL starts from) plus the first value of each filter type
 * the source lists for it. A refresh starts at page 1; an
 * empty list shows the empty state.
 */
suspend fun loadCommonVideos(fragment: MovieCommonFragment, reload: Boolean) {
    // When none of the three themes is set, nothing is fetched, and the empty list ends load-more.
    val theme = fragment.lastTheme ?: fragment.featureThemes.firstOrNull() ?: fragment.allMovieTheme
    if (reload) fragment.page = 1
    val videos = ArrayList<Video>()
    if (theme != null) withContext(Dispatchers.IO) {
        // The filter list is cached on the theme, so catalogs are fetched once per theme and later
        // pages reuse them.
        if (theme.filter == null) {
            // The theme's own entry sits first under type "typeid", so no fetched catalog of that
            // type is ever added.
            val filters = arrayListOf(Catalog(theme.id, theme.title, "typeid", ext = theme.ext))
            fragment.mSource.loadCatalogs(1, theme, null).catch { Timber.e(it) }.collect { catalog ->
                if (filters.none { it.type == catalog.type }) filters.add(catalog)
            }
            theme.filter = filters
        }
        fragment.mSource.loadVideosBy(fragment.page, theme, MediaOption.of(AppState.getAdInterval()))
            .catch { Timber.e(it) }
            .collect { videos.add(it) }
    }
    withContext(Dispatchers.Main) {
        fragment.binding.refreshLayout.isRefreshing = false
        val more = fragment.mAdapter.loadMoreModule
        if (reload) fragment.mAdapter.setList(videos) else fragment.mAdapter.addData(videos)
        if (fragment.mAdapter.data.isEmpty()) fragment.statusLayoutManager.showEmptyLayout()
        else fragment.statusLayoutManager.showContent()
        if (videos.isEmpty()) more.loadMoreEnd()
        else {
            // The page advances only when something came back: page 1 with 20 videos becomes 2,
            // and an empty next page ends load-more and leaves it at 2.
            fragment.page++
            more.isEnableLoadMore = true
            more.loadMoreComplete()
        }
    }
}
