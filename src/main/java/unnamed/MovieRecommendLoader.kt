/*
 * Loads one page of recommended movie entries into a fragment's adapter. On refresh it first
 * rebuilds the header sections. getData reads app state to set the ad flag and the recommend ids.
 * On refresh it resets paging, assembles the filter, top-button, category and ad sections, and
 * replaces the adapter contents; otherwise it only advances the page. It then walks each source's
 * detail flow in id order on IO, filters the entries, and appends the ones that pass on the
 * lifecycle scope while recording ad positions. When the flow finishes, it stops refreshing,
 * disables load-more and hands those positions to suggestMovies.
 */
package unnamed

import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MovieRecommendLoader {
    suspend fun getData(fragment: MovieRecommendFragment, refresh: Boolean) {
        fragment.adEnabled = !AppState.instance.isNewUser()
        fragment.movieIds.clear()
        if (AdShowPolicy.isAdShowable(AdShowPolicy.AdShowType.YS)) fragment.movieIds.addAll(AppState.getRecommendIds())
        // Captured once so later emissions are not affected by a new load clearing the list
        val hasMovieIds = fragment.movieIds.isNotEmpty()
        // A non-refresh call only increments page, so the source flows below request the next
        // page; the refresh branch restarts at page 1 and rebuilds every section.
        if (!refresh) fragment.page++ else {
            if (!AppState.instance.shouldSkipGpCheck() && AppState.topButtonsEnabled) {
                fragment.topButtonSection.list.clear()
                val iconRes = listOf(R.drawable.ic_site, R.drawable.ic_ranking, R.drawable.ic_list, R.drawable.ic_topic, R.drawable.ic_more)
                val buttonNames = ArrayList<String>()
                val shouldHideOtherSource = AppState.instance.getAvailableSites().isNotEmpty()
                for (i in FrameworkData.context.resources.getStringArray(R.array.movie_top_buttons).indices) {
                    when {
                        FrameworkData.appBaseConfig.hasOtherSource -> RequestHolder.handler.clearRequests()
                        i == FrameworkData.context.resources.getStringArray(R.array.movie_top_buttons).size-1 -> continue
                    }
                    // When sites are available, only indices 0 to 2 of the button names are kept.
                    if (shouldHideOtherSource && i >= 3) continue
                    buttonNames.add(FrameworkData.context.resources.getStringArray(R.array.movie_top_buttons)[i])
                }
                val icon = ArrayList<Int>()
                // Icons cycle by modulo over the five drawables, so a sixth button would reuse
                // iconRes[0].
                for (i in buttonNames.indices) icon.add(iconRes[i % iconRes.size])
                for (i in icon.indices) {
                    fragment.topButtonSection.list.add(TopButton(
                        icon = icon[i],
                        string = FrameworkData.context.resources.getStringArray(R.array.movie_top_buttons)[i],
                        click = TopButtonClick(i, fragment),
                    ))
                }
            }
            fragment.page = 1
            fragment.sections.clear()
            if (fragment.filterSection.list.isNotEmpty()) fragment.sections.add(fragment.filterSection)
            if (fragment.topButtonSection.list.isNotEmpty()) fragment.sections.add(fragment.topButtonSection)
            fragment.categorySection.list.clear()
            // Source ids go into the category list only when there are at least two, while every
            // available site's id is always appended after them.
            if (AppState.instance.getSourceIds().size > 1) fragment.categorySection.list.addAll(AppState.instance.getSourceIds())
            for (element in AppState.instance.getAvailableSites()) fragment.categorySection.list.add(element.sourceId)
            fragment.sections.add(fragment.categorySection)
            if (!AppState.instance.shouldSkipGpCheck()) {
                if (fragment.adEnabled) {
                    if (fragment.adLoader == null) fragment.adLoader = AdLoaderFactory.create()
                    fragment.adLoader?.let { fragment.sections.add(it) }
                }
            }
            fragment.errorCount = 0
            // The adapter is replaced on the Main dispatcher because it drives the UI, and
            // finishLoading runs only after that switch returns.
            withContext(Dispatchers.Main) { fragment.mAdapter.replaceAll(fragment.sections) }
            fragment.finishLoading()
        }
        val hasSe = AppState.isExvEnabled()
        val ids = ArrayList<Long>()
        val ad = ArrayList<Int>()
        val adInterval = AppState.getAdInterval()
        // Source ids come first, then site ids, and flatMapConcat collects them strictly one after
        // another in this order.
        ids.addAll(AppState.instance.getSourceIds())
        val map = HashMap<Long, String>()
        for (e in AppState.instance.getAvailableSites()) {
            ids.add(e.sourceId)
            e.nameKeyword?.let { if (it.isNotBlank()) map[e.sourceId] = it }
        }
        var resultCount = 0
        // The empty catch on each source's flow drops its error, so one failing source ends only
        // its own flow and the remaining ids still load.
        ids.asFlow().flatMapConcat { id ->
            AppState.instance.getSourceConfig(id).loadVideoDetails(fragment.page, MediaOption.of(adInterval)).catch { }
        }.onCompletion {
            // This runs once after every source flow has finished, and it passes the collected ad
            // positions to suggestMovies on IO.
            fragment.lifecycleScope.launch {
                if (refresh) fragment.binding.refreshLayout.isRefreshing = false
                fragment.mAdapter.loadMoreModule.apply { isEnabled = false; loadMoreComplete() }
                fragment.lifecycleScope.launch(Dispatchers.IO) { suggestMovies(ad, fragment) }
            }
        }.onEach {
            if (it != null) {
                if (it.name.isNullOrBlank()) {
                    // entries without a name are skipped
                } else if (it.name == "午夜会员" && !hasSe) {
                    // skipped unless enabled
                } else if (it.name == "只推荐精品影视，小编的最爱") {
                    // always skipped
                } else if (it.videos.firstOrNull()?.source in map.keys && it.name?.contains(map[it.videos.firstOrNull()?.source]!!) == false) {
                    // name does not match the keyword configured for its source
                } else fragment.lifecycleScope.launch {
                    // Only the first accepted entry stops the refresh spinner and starts
                    // loadHeaders, so that happens once per load.
                    if (resultCount == 0) {
                        fragment.binding.refreshLayout.isRefreshing = false
                        fragment.lifecycleScope.launch(Dispatchers.Default) { loadHeaders(fragment) }
                    }
                    fragment.mAdapter.addData(it)
                    ++resultCount
                    // Ad positions are recorded only when recommend ids were present; for example,
                    // after the tenth accepted entry ad holds [3, 10].
                    if (hasMovieIds && (resultCount == 3 || resultCount == 10 || resultCount == 18 || resultCount == 28)) {
                        ad.add(resultCount)
                    }
                }
            }
        }.flowOn(Dispatchers.IO).launchIn(fragment.lifecycleScope)
    }
}
