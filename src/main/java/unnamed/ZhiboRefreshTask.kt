package unnamed

import com.obvador.framework.databinding.FragmentZhiboBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.Continuation

/** Reloads ZhiBoFragment's live list from the saved catalogs, newest first, then ends the refresh. */
class ZhiboRefreshTask(
    private val fragment: ZhiBoFragment,
    completion: Continuation<*>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val catalogs = withContext(Dispatchers.IO) {
            AppState.daoSession?.tvLiveCatalogDbDao?.loadAll()
                ?.sortedByDescending { it.createTime ?: 0L } ?: emptyList()
        }
        fragment.mAdapter.setList(catalogs)
        (fragment.getViewBinding() as FragmentZhiboBinding).refreshLayout.isRefreshing = false
        fragment.mAdapter.loadMoreModule.isEnableLoadMore = false
    }
}
