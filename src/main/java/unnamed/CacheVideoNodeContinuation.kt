/*
 * Shows the video's node list, restores the node index saved in the database for this video and
 * source, selects it on the main thread, then collects the source's node load flow. Each result
 * goes to cacheVNode with both flags passed through, while a flow error instead launches
 * loadCoverVideos and setFavorite. Any exception is logged, not rethrown.
 */
package unnamed

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.db.TbVNodeDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

suspend fun MovieDetailFragment.cacheVideoNode(reloadNodes: Boolean, autoPlay: Boolean){
    try {
        binding.vnodeLy.visibility = View.VISIBLE
        val nodes = mVideo.nodes!!.toList()
        lifecycleScope.launch { mVNodeAdapter.setList(nodes) }
        withContext(Dispatchers.IO) {
            source = AppState.instance.getSourceConfig(mVideo.source)
            //查找缓存索引
            var nidx = -1
            try {
                // unique() gives null when no row matches, and a row without an id also yields -1;
                // a failed query leaves nidx at -1.
                nidx = AppState.daoSession!!.tbVNodeDao.queryBuilder().apply {
                    where(TbVNodeDao.Properties.Vid.eq(mVideo.id), TbVNodeDao.Properties.Source.eq(mVideo.source))
                }.unique()?.let {
                    if (it.id != null)
                        it.vnodeIndex
                    else -1
                } ?: -1
            }
            catch (e: Exception){
                Timber.e(e.toString())
            }
            // Any out-of-range index falls back to the first node, e.g. a stored 5 with 3 nodes
            // selects 0.
            if (nidx < 0)
                nidx = 0
            else if (nidx >= mVNodeAdapter.data.size){
                nidx = 0
            }
            withContext(Dispatchers.Main) {
                mVNodeAdapter.select(nidx)
            }
            source.loadNode(mVideo, mVNodeAdapter.getItem(nidx), null).catch { error ->
                Timber.d(error.toString())
                lifecycleScope.launch {
                    loadCoverVideos()
                    setFavorite(reloadNodes)
                }
            }.collect { result ->
                Timber.d(result.toString())
                lifecycleScope.launch {
                    cacheVNode(result, this@cacheVideoNode, reloadNodes, autoPlay)
                }
            }

        }
    }catch (e:Exception){
        Timber.e(e)
    }

}
