/*
 * Starts the download worker on the default dispatcher, then back on the caller's context sets
 * each adapter item's status to -1 and refreshes its row. It then shows the start/pause button,
 * hides the clear button and shows a start toast.
 */
package unnamed

import android.view.View
import com.obvador.framework.R
import unnamed.DownloadingTaskFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun DownloadingTaskFragment.DownloadAllCoroutine() {
    withContext(Dispatchers.Default) {
        StartDownloadWorkerCoroutine()
    }

    // 批量更新 UI
    mAdapter.items.forEach { item ->
        item.video.status = -1
        mAdapter.notifyItemChanged(mAdapter.getPosition(item))
    }

    binding.startOrPauseBtn.visibility = View.VISIBLE
    binding.clearBtn.visibility = View.GONE
    AppUtilities.showShortResourceToast(R.string.download_start)
}
