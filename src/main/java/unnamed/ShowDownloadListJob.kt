/*
 * Loads downloaded videos with status 2, oldest first, and shows them in the fragment's download
 * list. The fragment's current download source is preselected when the list holds it, and a toast
 * appears when the list is empty. The query runs on the caller's context, and only the adapter
 * updates switch to the main thread.
 */
package unnamed

import com.obvador.framework.R
import com.obvador.framework.db.DownloadVideoDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class ShowDownloadListJob(private val fragment: MoviePlayFragment) {

    suspend fun run() {
        val list = try {
            AppState.daoSession!!.downloadVideoDao.queryBuilder().run {
                where(DownloadVideoDao.Properties.Status.eq(2))
                orderAsc(DownloadVideoDao.Properties.CreateTime)
                list()
            }
        } catch (e: Exception) {
            Timber.e(e)
            // A failed query is logged and then handled like an empty result.
            emptyList<DownloadVideo>()
        }

        val index = if (list.isEmpty()) -1 else (fragment.downloadSource?.let { list.indexOf(it) } ?: -1)

        withContext(Dispatchers.Main) {
            // indexOf gives -1 when the source is not in the list, so no row is selected.
            if (index > -1) fragment.downloadAdapter.setSelectedPosition(index)
            fragment.binding.recyclerView.adapter = fragment.downloadAdapter
            fragment.downloadAdapter.setItems(list)
            if (list.isEmpty()) AppUtilities.showShortResourceToast(R.string.toast_download_empty)
        }
    }
}
