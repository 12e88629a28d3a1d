/*
 * Resets pending downloads, then enqueues the video download worker only while the AppState.ready
 * flag is false, and sets the flag afterwards. The unique work name addVideoDownload with the KEEP
 * policy leaves any run already queued under that name in place.
 */
package unnamed

import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import unnamed.DownloadingTaskFragment
import com.obvador.framework.worker.MetaDownloadVideoWorker
import java.util.concurrent.TimeUnit
import unnamed.GreenDaoHelperKt.resetPendingDownloads

internal fun DownloadingTaskFragment.StartDownloadWorkerCoroutine() {
    resetPendingDownloads()
    val applicationContext = requireContext()

    // 下载 Worker 尚未启动时才加入队列
    if (!AppState.ready) {
        val videoDownloadWorker = OneTimeWorkRequest.Builder(MetaDownloadVideoWorker::class.java)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 0, TimeUnit.MILLISECONDS)
            .also { it.addTag("addVideoDownload") }
            .build()

        WorkManager.getInstance(applicationContext).enqueueUniqueWork(
            "addVideoDownload",
            ExistingWorkPolicy.KEEP,
            videoDownloadWorker
        )
        AppState.ready = true
    }
}
