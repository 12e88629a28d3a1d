/*
 * Both helpers load data on the calling dispatcher and switch to the main thread for every adapter
 * change.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.withContext

/**
 * The banners of the recommend page: the stored ones (GreenDaoHelperKt.loadBanners) go above the
 * top buttons.
 */
suspend fun loadHeaders(fragment: MovieRecommendFragment) {
    val banners = GreenDaoHelperKt.loadBanners()
    if (banners.isEmpty()) return
    withContext(Dispatchers.Main) {
        fragment.bannerSection.list.clear()
        fragment.bannerSection.list.addAll(banners)
        // The banner section is reused and its list refilled in place, so the contains check stops
        // a second call from inserting it twice.
        if (!fragment.mAdapter.data.contains(fragment.bannerSection)) fragment.mAdapter.addData(0, fragment.bannerSection)
    }
}

/**
 * At each recorded position (after the 3rd, 10th... result) puts the first recommended section of
 * the next recommend source.
 */
suspend fun suggestMovies(ad: List<Int>, fragment: MovieRecommendFragment) {
    for ((i, position) in ad.withIndex()) {
        if (fragment.movieIds.isEmpty()) return
        // Source ids are cycled: with 3 ids and 4 positions, the 4th slot uses ids[0] again.
        val id = fragment.movieIds[i % fragment.movieIds.size]
        // A failing or empty load is swallowed and that slot skipped, though i still advances.
        val column = AppState.instance.getSourceConfig(id).loadVideoDetails(1, null).catch { }.firstOrNull() ?: continue
        withContext(Dispatchers.Main) {
            // Adding i allows for columns already inserted ahead of this slot; 2 sections,
            // position 3 and i 1 give index 6, clamped below to the list size.
            val at = fragment.sections.size + position + i
            fragment.mAdapter.addData(minOf(at, fragment.mAdapter.data.size), column)
        }
    }
}

/** BaseLoadMoreModule's isEnableLoadMore under the name the recommend loader uses. */
var com.chad.library.adapter.base.module.BaseLoadMoreModule.isEnabled: Boolean
    get() = isEnableLoadMore
    set(value) { isEnableLoadMore = value }
