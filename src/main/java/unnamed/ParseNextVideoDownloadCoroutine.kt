/*
 * Resolves the download URL for one media entry of a download task. It decodes the task's video
 * JSON, picks the media at the task's position, and rejects URLs on the local server. The media is
 * then parsed through the source's config, and for each emitted detail the normalized URL is
 * stored when isMediaUrl accepts it. prepareDownload follows each detail; any failure sets the
 * task state to -2.
 */
package unnamed

import com.obvador.framework.worker.MetaDownloadVideoWorker
import kotlinx.coroutines.flow.catch
import com.google.gson.Gson as JsonConverter

suspend fun MetaDownloadVideoWorker.parseNextVideoDownloadCoroutine(downloadTask: DownloadVideoTask) {
    try {
        val video = JsonConverter().fromJson(
            downloadTask.videoJson, Video::class.java
        )
        // Throws if taskKey has no list or the position is out of range; the outer catch turns
        // either case into state -2.
        val media = mediaListMap[downloadTask.taskKey]!![downloadTask.downloadMediaPosition.toInt()]
        val isPaused = try {
            // If the map lookup throws, the task is treated as not paused.
            pausedMap.containsKey(downloadTask.taskKey) && pausedMap[downloadTask.taskKey]!!
        } catch (_: Exception) {
            false
        }
        // Source 2 and the category-3 sources are handled apart from the others
        val isRegularSource = video.source != 2L && video.source !in AppState.getSourceIdsCategory3()

        // A media URL on the local server fails the task
        val mediaUrl = media.url
        if (!mediaUrl.isNullOrBlank() && mediaUrl.startsWith("http://127.0.0.1:8089/")) {
            updateTaskState(downloadTask, -2)
            return
        }

        // parseMedia is used only for an unpaused regular source; every other case passes a copy
        // of the media to parseMediaCopy.
        val pipeLinker = if (!isPaused && isRegularSource) {
            AppState.instance.getSourceConfig(video.source)
                .parseMedia(media, null)
        } else {
            AppState.instance.getSourceConfig(video.source)
                .parseMediaCopy(
                    if (!isRegularSource) {
                        media.copy()
                    } else {
                        media.copy()
                    }, null
                )
        }
        // This catch covers only errors from the upstream flow; an error inside collect goes to
        // the outer try.
        pipeLinker.catch {
            // Handle media link parsing error
            updateTaskState(downloadTask, -2)
        }.collect { videoDetail ->
            val url = (Json.normalizeUrl(videoDetail.url))
            val urls = arrayListOf<String>()

            // Validate media URL and add to list
            if (isMediaUrl(url)) {
                urls.add(url)
                downloadTask.videoUrl = url
            }

            // Proceed with download process
            prepareDownload(downloadTask)
        }
    } catch (e: Exception) {
        updateTaskState(downloadTask, -2)
    }
}
