/*
 * Removes a download entry. When AppState.ready is set it posts a code-6 DownloadEvent; otherwise
 * it deletes the task and file directly. Either way it then updates the list on the main thread.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import unnamed.GreenDaoHelperKt.deleteDownloadTaskAndFile

suspend fun DownloadingTaskFragment.deleteTask(item: DownloadItem) {
    if (AppState.ready) {
        EventBus.getDefault().post(DownloadEvent(6, item.video.key))
    } else {
        deleteDownloadTaskAndFile(item.video.key)
    }
    withContext(Dispatchers.Main) {
        refreshStatusLayout()
        mAdapter.remove(item)
    }
}
