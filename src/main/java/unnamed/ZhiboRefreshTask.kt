/*
 * Runs on the IO dispatcher: it fetches page 1 of every live source, stores each theme it gets as
 * a catalog row unless a row with the same JSON already exists, and then loads all rows, newest
 * first. Back on the caller's context, it gives the list to the fragment's adapter, stops the
 * refresh spinner and turns off load-more, because the whole list arrives in one pass. The
 * fragment's adapter and view binding must exist when invoke runs.
 */
package unnamed

import com.google.gson.Gson
import com.obvador.framework.databinding.FragmentZhiboBinding
import com.obvador.framework.db.TvLiveCatalogDbDao
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation
import timber.log.Timber

/**
 * Reloads ZhiBoFragment's live list: the pages (themes) of the app's live sources are saved as catalogs
 * (a theme already saved is kept), then the saved catalogs are listed, newest first, and the refresh ends.
 */
class ZhiboRefreshTask(
    private val fragment: ZhiBoFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val catalogs = withContext(Dispatchers.IO) {
            // One timestamp for the whole pass, so every catalog inserted now gets the same
            // createTime and they tie in the newest-first sort.
            val now = System.currentTimeMillis()
            // With no DAO session the insert loop is skipped, and the query below then yields an
            // empty list.
            AppState.daoSession?.tvLiveCatalogDbDao?.let { dao ->
                for (id in AppState.instance.getSourceIds().filter { isLiveSource(it) }) {
                    // An upstream failure of one source's page flow is only logged, and the loop
                    // goes on with the next source.
                    AppState.instance.getSourceConfig(id).loadPage(1, null)
                        .catch { Timber.d(it.toString()) }
                        .collect { theme ->
                            // without the catalog and filter lists the home's category screen fills in
                            val json = Gson().toJson(theme.copy(catalog = null, filter = null))
                            // Duplicates are matched by exact JSON text, so a theme with any
                            // changed field is stored as a new row.
                            if (dao.queryBuilder().where(TvLiveCatalogDbDao.Properties.Json.eq(json)).count() == 0L) {
                                dao.insert(TvLiveCatalog().also {
                                    it.name = theme.title
                                    it.json = json
                                    it.createTime = now
                                })
                            }
                        }
                }
            }
            // Running in the same withContext block as the inserts, this read already includes
            // every catalog added in this pass; a null createTime sorts as 0, the oldest.
            AppState.daoSession?.tvLiveCatalogDbDao?.loadAll()
                ?.sortedByDescending { it.createTime ?: 0L } ?: emptyList()
        }
        fragment.mAdapter.setList(catalogs)
        (fragment.getViewBinding() as FragmentZhiboBinding).refreshLayout.isRefreshing = false
        fragment.mAdapter.loadMoreModule.isEnableLoadMore = false
    }

    companion object {
        /** The sources whose videos the app counts under the live tab's label (MetaInfoWorker): 101 and 1000 to 9999. */
        fun isLiveSource(id: Long): Boolean = id == 101L || id in 1000L until 10000L
    }
}
