/*
 * Runs a WorkManager job that drives queued video downloads. It loads pending download rows from
 * the database and starts at most maxConcurrent of them. Each task's media list is resolved, and
 * the chosen URL is handed to the shared downloader. The usual path runs from scheduleTask or
 * enqueueTask through cacheVideoMedia (for single-media tasks), prepareDownload and
 * startMediaDownload, then to downloadLocalM3u8 or parseVideoUrl and finally
 * attachProgressListener, where DownloadProgressListener feeds numeric states back into
 * updateTaskState. updateTaskState advances to backup media on state -2 and ends a task through
 * finishDownload or failTask, while per-task maps keyed by taskKey are shared across IO
 * coroutines, Timer threads and EventBus delivery. The returned future completes only in
 * stopAllTasks, which is reached from onStopped, from an event of type 4, or when a full reload
 * finds no tasks and no active downloads.
 */
package com.obvador.framework.worker

import android.app.Notification
import android.content.Context
import android.os.Looper
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.work.ForegroundInfo
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.obvador.framework.R
import com.obvador.framework.db.DownloadVideoDao
import com.obvador.framework.db.DownloadVideoTaskDao
import com.google.common.util.concurrent.ListenableFuture
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.util.Collections
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import unnamed.AppState
import unnamed.AppUtilities
import unnamed.BaseVideoDownloadTask
import unnamed.VideoDownloader
import unnamed.DownloadEvent
import unnamed.DownloadListener
import unnamed.DownloadTaskListener
import unnamed.DownloadVideo
import unnamed.DownloadVideoTask
import unnamed.FileUtils
import unnamed.GreenDaoHelperKt
import unnamed.M3U8
import unnamed.M3U8Utils
import unnamed.M3U8VideoDownloadTask
import unnamed.Media
import unnamed.NotificationBuilder
import unnamed.NotifyUtils
import unnamed.ParseOptions
import unnamed.Video
import unnamed.VideoCacheException
import unnamed.VideoDownloadTask

/**
 * Fields here are touched from IO and Default coroutines, Timer threads, downloader callbacks and
 * EventBus background delivery, which is why each shared collection is a concurrent or
 * synchronized type.
 */
class MetaDownloadVideoWorker(context: Context, parameters: WorkerParameters) :
    ListenableWorker(context, parameters) {
    /**
     * Set inside startWork before any scheduling happens; stopAllTasks completes this holder's
     * completer, which ends the work.
     */
    lateinit var callback: ResultHolder
    /**
     * Keys of tasks that hold a download slot; its size is compared against maxConcurrent, and
     * attachProgressListener refuses to start a download whose key has left this list.
     */
    val runningTaskKeys: CopyOnWriteArrayList<String> = CopyOnWriteArrayList()

    /**
     * With the default of 3, a fourth task gets state -1 and waits until a slot is freed and
     * scheduleTask(null) reloads the queue.
     */
    var maxConcurrent: Int = 3

    /**
     * One downloader task per taskKey; parseVideoUrl and startDownloadFromM3u8 reuse an existing
     * entry rather than creating a second one for the same key.
     */
    val downloadTaskMap = ConcurrentHashMap<String, VideoDownloadTask>()
    /**
     * Resolved media candidates per task; downloadMediaPosition indexes into this list, and state
     * -2 moves to the next entry.
     */
    val mediaListMap: MutableMap<String, List<Media>> = Collections.synchronizedMap(HashMap())
    /**
     * Keyed by video URL rather than task key: the first parse error stores the URL, and a second
     * error for the same URL removes it and gives up on that media.
     */
    val retryUrlMap: MutableMap<String, String> = Collections.synchronizedMap(HashMap())

    /**
     * For single-media tasks a true value records that state 7 already triggered one
     * re-resolution; it also switches cacheVideoMedia and startMediaDownload onto their fallback
     * branches.
     */
    val pausedMap: MutableMap<String, Boolean> = Collections.synchronizedMap(HashMap())

    override fun startWork(): ListenableFuture<ListenableWorker.Result> {
        // Logs whether startWork runs on the main thread.
        Timber.d("startWork ${Looper.getMainLooper().thread == Thread.currentThread()}")
        // The lambda registers for events and starts scheduling; the string it returns serves only
        // as the future's debug label, and the future stays pending until stopAllTasks sets a
        // result.
        return CallbackToFutureAdapter.getFuture { completer ->
            callback = ResultHolder(completer)
            // Registration must precede scheduling, because failTask and finishDownload call
            // downloadTaskAction directly and later events arrive through the bus.
            EventBus.getDefault().register(this)
            scheduleTask(null)
            "MetaDownloadVideoWorker"
        }
    }

    /**
     * Cancels every running download and completes the future; a second completion through the
     * same completer has no effect.
     */
    override fun onStopped() {
        Timber.d("onStopped")
        stopAllTasks()
        super.onStopped()
    }

    // Skips page resources and requests to the local proxy
    fun isMediaUrl(url: String): Boolean {
        if (url.length >= 5 && !url.endsWith(".js") && !url.endsWith(".css")
            && !url.startsWith("http://127.0.0.1:8089/") && !url.endsWith(".html")
        ) {
            return true
        }
        Timber.d("isMediaUrl skip $url")
        return false
    }

    /**
     * Resolves media for a single-media task on an IO coroutine in two passes. The first flow
     * yields a primary media plus its backups, which become the task's media list. A second flow
     * then supplies the URL that is actually downloaded.
     */
    fun cacheVideoMedia(downloadVideoTask: DownloadVideoTask) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val video = Gson().fromJson(downloadVideoTask.videoJson, Video::class.java)
                val mediaList = video.medias
                // Only the first stored media is resolved; a missing or empty list makes get(0)
                // throw, and the outer catch turns that into state 7.
                val media = mediaList?.get(0)
                if (media == null) {
                    updateTaskState(downloadVideoTask, 7)
                    return@launch
                }
                var isWatchSource = false
                // isWatchSource ends up true only when the source is not 2 and is absent from
                // watchSourceIds; any other case uses fetchMedia.
                if (video.source != 2L)
                    isWatchSource = !AppState.instance.watchSourceIds.contains(video.source)
                val isPaused: Boolean = try {
                    if (pausedMap.containsKey(downloadVideoTask.taskKey)) {
                        pausedMap[downloadVideoTask.taskKey]!!
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    Timber.d("cacheVideoMedia paused state error")
                    false
                }
                Timber.d("cacheVideoMedia")
                // The parseMedia path is taken only for a watch source before the pausedMap flag
                // is set; after one state-7 retry the task falls back to fetchMedia even for watch
                // sources.
                val mediaFlow = if (isWatchSource && !isPaused) {
                    AppState.instance.getSourceConfig(video.source)
                        .parseMedia(media, ParseOptions.of(10))
                } else {
                    // For watch sources on the fallback path, ext is blanked in the copy sent to
                    // fetchMedia; other sources get an unchanged copy.
                    val requestMedia = if (!isWatchSource) media.copy() else media.copy(ext = "")
                    Timber.d("cacheVideoMedia $requestMedia")
                    AppState.instance.getSourceConfig(video.source).fetchMedia(requestMedia, null)
                }
                mediaFlow.catch { e ->
                    Timber.d("cacheVideoMedia flow error $e")
                    updateTaskState(downloadVideoTask, 7)
                }.collect { resolvedMedia ->
                    Timber.d("cacheVideoMedia $resolvedMedia ${resolvedMedia.header}")
                    // Primary media first, then its backups, so position 0 is tried first and each
                    // state -2 steps to the next backup.
                    val resolvedList = ArrayList<Media>()
                    resolvedList.add(resolvedMedia)
                    val backup = resolvedMedia.backup
                    if (backup != null) {
                        resolvedList.addAll(backup)
                    }
                    // Backups are cleared on the primary before serialising, so the stored JSON
                    // holds a flat list without nesting.
                    resolvedMedia.backup = null
                    downloadVideoTask.downloadMediaJson = Gson().toJson(resolvedList)
                    mediaListMap[downloadVideoTask.taskKey] = resolvedList
                    // Every freshly resolved list restarts at position 0 and is persisted before
                    // downloading begins.
                    downloadVideoTask.downloadMediaPosition = 0
                    updateDownloadTaskDb(downloadVideoTask)
                    val nextFlow = if (isWatchSource && !isPaused) {
                        AppState.instance.getSourceConfig(video.source).parseMedia(media)
                    } else {
                        val requestMedia =
                            if (!isWatchSource) media.copy() else media.copy(ext = "")
                        Timber.d("cacheVideoMedia $requestMedia")
                        AppState.instance.getSourceConfig(video.source).fetchMedia(requestMedia)
                    }
                    // If the second resolution fails, the first pass's URL is still downloaded
                    // rather than failing the task.
                    nextFlow.catch { e ->
                        Timber.d("cacheVideoMedia next flow error $e")
                        downloadVideoTask.videoUrl = resolvedMedia.url
                        prepareDownload(downloadVideoTask)
                    }.collect { fullMedia ->
                        downloadVideoTask.videoUrl = fullMedia.url
                        prepareDownload(downloadVideoTask)
                    }
                }
            } catch (e: Exception) {
                Timber.d("cacheVideoMedia error")
                updateTaskState(downloadVideoTask, 7)
            }
        }
    }

    /**
     * A type of 0 marks a single-media task; a null type counts as a multi-media task.
     */
    fun isSingleMediaType(task: DownloadVideoTask): Boolean {
        val type = task.type
        return type != null && type == 0
    }

    /**
     * A null or blank key reloads every pending task from the database. A real key resumes that
     * one task, or falls back to a full reload if no row matches.
     */
    fun scheduleTask(taskKey: String?) {
        Timber.d("scheduleTask")
        if (taskKey == null || taskKey.isBlank()) {
            val tasks = GreenDaoHelperKt.loadDownloadTasks(1)
            // This ends the worker: with nothing queued and nothing downloading, stopAllTasks
            // completes the future.
            if (tasks.isEmpty() && downloadTaskMap.isEmpty()) stopAllTasks()
            for (task in tasks) {
                // Reloaded tasks are cleared of pause and reset to state -1 before enqueueTask
                // decides whether they start or keep waiting.
                task.isPaused = false
                task.taskState = -1
                enqueueTask(task)
            }
        } else {
            val task = try {
                AppState.daoSession!!.downloadVideoTaskDao.queryBuilder()
                    .where(DownloadVideoTaskDao.Properties.TaskKey.eq(taskKey))
                    .build().unique()
            } catch (e: Exception) {
                Timber.d("scheduleTask query error")
                null
            }
            if (task == null) {
                Timber.d("scheduleTask null")
                scheduleTask(null)
            } else {
                task.isPaused = false
                task.taskState = -1
                // Tasks without a stored URL are started fresh through enqueueTask, while those
                // with a URL resume below without re-resolving media.
                if (task.videoUrl.isNullOrBlank()) {
                    enqueueTask(task)
                } else {
                    Timber.d("scheduleTask url")
                    // The same slot rules as enqueueTask: an already running key is ignored and a
                    // full pool leaves the task waiting.
                    if (runningTaskKeys.contains(task.taskKey)) {
                        Timber.d("scheduleTask contains ${task.videoTitle}")
                    } else if (runningTaskKeys.size < maxConcurrent) {
                        Timber.d("scheduleTask has slot ${task.videoTitle}")
                        runningTaskKeys += task.taskKey
                        updateTaskState(task, 1)
                        updateMetaDownloadStatus(task.taskKey, 0)
                        // After a restart, mediaListMap is empty, so the list is rebuilt from the
                        // persisted JSON; without it startMediaDownload would fail the task with
                        // state 7.
                        if (!mediaListMap.containsKey(task.taskKey) && !task.downloadMediaJson.isNullOrBlank()) {
                            val mediaList: List<Media> =
                                Gson().fromJson(
                                    task.downloadMediaJson,
                                    object : TypeToken<List<Media>>() {}.type
                                )
                            mediaListMap[task.taskKey] = mediaList
                        }
                        startMediaDownload(task)
                    } else {
                        updateTaskState(task, -1)
                        Timber.d("scheduleTask wait ${runningTaskKeys.size} ${task.videoTitle}")
                    }
                }
            }
        }
    }

    /**
     * Claims a slot and starts a task from the beginning of its media list. A single-media task is
     * resolved online first. Any other task parses downloadMediaJson and downloads entry 0.
     */
    fun enqueueTask(task: DownloadVideoTask) {
        if (runningTaskKeys.contains(task.taskKey)) {
            Timber.d("enqueueTask dup ${task.videoTitle}")
        } else if (runningTaskKeys.size < maxConcurrent) {
            Timber.d("enqueueTask ${task.videoTitle}")
            runningTaskKeys += task.taskKey
            updateTaskState(task, 1)
            updateMetaDownloadStatus(task.taskKey, 0)
            // Single-media tasks get their list from cacheVideoMedia, which later calls
            // prepareDownload itself.
            if (isSingleMediaType(task)) {
                cacheVideoMedia(task)
            } else {
                try {
                    val mediaList: List<Media> =
                        Gson().fromJson(
                            task.downloadMediaJson,
                            object : TypeToken<List<Media>>() {}.type
                        )
                    mediaListMap[task.taskKey] = mediaList
                    task.downloadMediaPosition = 0
                    updateDownloadTaskDb(task)
                    // An empty or unparsable list throws here; the catch records status 3 and does
                    // not release the slot.
                    val nextMedia = mediaList[0]
                    task.videoUrl = nextMedia.url
                    prepareDownload(task)
                } catch (e: Exception) {
                    Timber.d("enqueueTask parse error")
                    updateMetaDownloadStatus(task.taskKey, 3)
                }
            }
        } else {
            updateTaskState(task, -1)
            Timber.d("enqueueTask wait ${runningTaskKeys.size}")
        }
    }

    /**
     * A blank URL is treated like a failed media (state -2), which moves on to the next candidate.
     */
    fun prepareDownload(downloadVideoTask: DownloadVideoTask) {
        Timber.d("prepareDownload $downloadVideoTask")
        val videoUrl = downloadVideoTask.videoUrl
        if (videoUrl.isNullOrBlank()) {
            updateTaskState(downloadVideoTask, -2)
        } else {
            startMediaDownload(downloadVideoTask)
        }
    }

    /**
     * Runs on a Default coroutine and returns at once. It re-reads the task row by key and updates
     * it, then copies the task's percent and size string onto the matching DownloadVideo row as
     * ext and exta.
     */
    fun updateDownloadTaskDb(task: DownloadVideoTask) {
        CoroutineScope(Dispatchers.Default).launch {
            try {
                val storedTask = AppState.daoSession!!.downloadVideoTaskDao.queryBuilder()
                    .where(DownloadVideoTaskDao.Properties.TaskKey.eq(task.taskKey))
                    .build().unique()
                if (storedTask != null) {
                    try {
                        AppState.daoSession!!.update(storedTask)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.d("update task error $storedTask ${e.message}")
                    }
                }

                val video: DownloadVideo? = AppState.daoSession!!.downloadVideoDao.queryBuilder()
                    .where(DownloadVideoDao.Properties.Key.eq(task.taskKey))
                    .build().unique()
                if (video != null) {
                    video.ext = task.percent
                    video.exta = task.downloadSizeString
                    try {
                        AppState.daoSession!!.update(video)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Timber.d("update video error $video ${e.message}")
                    }
                }
            } catch (e: Exception) {
                Timber.d("updateDownloadTaskDb error")
            }
        }
    }

    /**
     * Picks the media at downloadMediaPosition and starts it. A task with recorded progress that
     * is not flagged in pausedMap first tries a local playlist resume; otherwise the URL is
     * queried again.
     */
    fun startMediaDownload(downloadVideoTask: DownloadVideoTask) {
        try {
            Timber.d("startMediaDownload ${downloadVideoTask.videoUrl} ${downloadVideoTask.finalUrl}")
            // The hash of taskKey names the cache directory that state -2 deletes and the output
            // file names set in onFinished.
            downloadVideoTask.setmFileHash(VideoDownloader.hash(downloadVideoTask.taskKey))
            if (mediaListMap.containsKey(downloadVideoTask.taskKey)) {
                val mediaList: List<Media> = mediaListMap[downloadVideoTask.taskKey]!!
                val mediaPosition = downloadVideoTask.downloadMediaPosition
                // Position past the end means every candidate has been tried, so the task ends in
                // state 7.
                if (mediaPosition < mediaList.size) {
                    val isPaused: Boolean = try {
                        if (pausedMap.containsKey(downloadVideoTask.taskKey)) {
                            pausedMap[downloadVideoTask.taskKey]!!
                        } else {
                            false
                        }
                    } catch (e: Exception) {
                        false
                    }
                    Timber.d("startMediaDownload paused $isPaused")
                    val percent = downloadVideoTask.percent
                    // A non-blank percent means progress was saved earlier, so resuming from the
                    // saved remote.m3u8 is attempted before a fresh parse.
                    if (!isPaused && !percent.isNullOrBlank()) {
                        downloadLocalM3u8(
                            downloadVideoTask,
                            mediaList[mediaPosition].header
                        )
                        return
                    }
                    parseVideoUrl(
                        downloadVideoTask,
                        mediaList[mediaPosition].header
                    )
                } else {
                    // Completely FAIL
                    updateTaskState(downloadVideoTask, 7)
                }
            } else {
                // Completely FAIL
                updateTaskState(downloadVideoTask, 7)
            }
        } catch (e: Exception) {
            // Any exception here, including one from downloadLocalM3u8 or parseVideoUrl, counts as
            // a media failure and advances to the next candidate.
            Timber.d("startMediaDownload error")
            updateTaskState(downloadVideoTask, -2)
        }
    }

    /**
     * Resumes only tasks whose videoType parses to 1; every other case, a missing remote.m3u8 file
     * and any parse error all fall through to parseVideoUrl.
     */
    fun downloadLocalM3u8(
        downloadVideoTask: DownloadVideoTask,
        map: Map<String, String>?
    ) {
        Timber.d("downloadLocalM3u8 ${downloadVideoTask.videoTitle} ${downloadVideoTask.finalUrl}")
        val videoType = downloadVideoTask.videoType
        if (videoType != null && videoType.isNotEmpty()) {
            // A non-numeric videoType throws here, and startMediaDownload's catch turns that into
            // state -2.
            if (videoType.toInt() == 1) {
                AppUtilities.getDownloader()
                val remoteFile = File(downloadVideoTask.getmSaveDir(), "remote.m3u8")
                if (!remoteFile.exists()) {
                    val exception = VideoCacheException("Cannot find remote.m3u8 file")
                    Timber.d(exception.toString())
                    parseVideoUrl(downloadVideoTask, map)
                    return
                }
                try {
                    val m3u8 = M3U8Utils.parseLocalM3U8File(remoteFile)
                    Timber.d("downloadLocalM3u8 parsed")
                    startDownloadFromM3u8(downloadVideoTask, m3u8, map)
                    return
                } catch (e: Exception) {
                    e.printStackTrace()
                    Timber.d(e.toString())
                    parseVideoUrl(downloadVideoTask, map)
                    return
                }
            }
        }
        parseVideoUrl(downloadVideoTask, map)
    }

    /**
     * Queries the shared downloader for the task's URL with the given headers. The listener either
     * starts a plain download (onInfo) or a playlist download (onDownloadList), and it maps the
     * error callbacks to one retry or to state -2.
     */
    fun parseVideoUrl(
        downloadVideoTask: DownloadVideoTask,
        map: Map<String, String>?
    ) {
        Timber.d("parseVideoUrl ${downloadVideoTask.videoTitle} $map")
        val downloader = AppUtilities.getDownloader()
        val downloadListener: DownloadListener = object : DownloadListener {
            override fun onInfo(info: DownloadVideoTask) {
                Timber.d("onInfo ${info.finalUrl} ${info.videoUrl}")
                // State 2 is written on both the downloader's info object and the copy given to
                // updateTaskState.
                info.taskState = 2
                val tempTaskItem = info.clone()
                updateTaskState(tempTaskItem, 2)
                // An existing downloader task for this key is reused, so a repeated query does not
                // create a second download for the same key.
                val videoTask: VideoDownloadTask? = if (downloadTaskMap.containsKey(info.taskKey)) {
                    downloadTaskMap[info.taskKey]
                } else {
                    downloadTaskMap[info.taskKey] =
                        BaseVideoDownloadTask(info, map)
                    downloadTaskMap[info.taskKey]
                }
                attachProgressListener(videoTask, info, map)
            }

            override fun onError(throwable: Throwable) {
                Timber.d("onError $throwable")
                // Example: the first error on URL U stores U and retries after 1200 ms on a Timer
                // thread; a second error on U removes it and advances with state -2.
                if (retryUrlMap.containsKey(downloadVideoTask.videoUrl)) {
                    retryUrlMap.remove(downloadVideoTask.videoUrl)
                    updateTaskState(downloadVideoTask, -2)
                } else {
                    retryUrlMap[downloadVideoTask.videoUrl] = "1"
                    val timer = Timer()
                    timer.schedule(
                        RetryParseTask(
                            this@MetaDownloadVideoWorker,
                            downloadVideoTask,
                            map
                        ), 1200L
                    )
                }
            }

            override fun onFailed(info: DownloadVideoTask) {
                Timber.d("onFailed")
                updateTaskState(info, -2)
            }

            override fun onFailedThrowable(throwable: Throwable) {
                Timber.d("onFailedThrowable $throwable")
                updateTaskState(downloadVideoTask, -2)
            }

            override fun onDownloadList(
                info: DownloadVideoTask,
                m3u8: M3U8
            ) {
                downloadVideoTask.mimeType = info.mimeType
                Timber.d("onDownloadList")
                startDownloadFromM3u8(info, m3u8, map)
            }
        }

        // Queries on the shared downloader instance are serialised, since this can be reached at
        // once from coroutines, Timer threads and event delivery.
        synchronized(downloader) {
            downloader.query(downloadVideoTask, downloadListener, map)
        }
    }

    /**
     * Starts or reuses a playlist download for the task once a playlist is known, either parsed
     * from disk or delivered by onDownloadList.
     */
    fun startDownloadFromM3u8(
        downloadVideoTask: DownloadVideoTask,
        m3u8: M3U8,
        map: Map<String, String>?
    ) {
        Timber.d("startDownloadFromM3u8 ${downloadVideoTask.videoTitle} ${downloadVideoTask.finalUrl}")
        downloadVideoTask.taskState = 2
        val tempTaskItem =
            downloadVideoTask.clone()
        updateTaskState(tempTaskItem, 2)
        val videoTask: VideoDownloadTask? = if (downloadTaskMap.containsKey(downloadVideoTask.taskKey)) {
            downloadTaskMap[downloadVideoTask.taskKey]
        } else {
            downloadTaskMap[downloadVideoTask.taskKey] =
                M3U8VideoDownloadTask(downloadVideoTask, m3u8, map)
            downloadTaskMap[downloadVideoTask.taskKey]
        }

        attachProgressListener(videoTask, downloadVideoTask, map)
    }

    /**
     * The running-key check drops downloads whose task was paused, deleted or stopped while the
     * URL was being resolved. Otherwise the progress listener is attached before start, so early
     * callbacks are not lost.
     */
    fun attachProgressListener(
        videoTask: VideoDownloadTask?,
        downloadVideoTask: DownloadVideoTask,
        map: Map<String, String>?
    ) {
        if (!runningTaskKeys.contains(downloadVideoTask.taskKey)) {
            Timber.d("attachProgressListener skip ${downloadVideoTask.videoTitle}")
            return
        }
        Timber.d("attachProgressListener ${downloadVideoTask.videoTitle} $map")
        if (videoTask != null) {
            videoTask.listener = DownloadProgressListener(
                downloadVideoTask,
                this
            )
            videoTask.start()
        }
    }

    /**
     * Central state handler: each numeric state sets the UI status text, pushes the task to
     * AppState and notifies AppState.listener. States -2, 6 and 7 also drive the task lifecycle,
     * and several branches call back into this method.
     */
    fun updateTaskState(task: DownloadVideoTask, state: Int) {
        when (state) {
            -2 -> {
                Timber.d("state -2 ${task.videoTitle}")
                AppState.taskStatus[task.taskKey] =
                    applicationContext.getString(R.string.parse_url_next)
                try {
                    if (!task.videoUrl.isNullOrBlank()) {
                        val fileHash =
                            VideoDownloader.hash(task.taskKey)
                        FileUtils.deleteRecursively(
                            File(VideoDownloader.getDir().path + File.separator + fileHash)
                        )
                    }
                } catch (e: Exception) {
                    Timber.d("state -2 error")
                }
                // Example: with 3 candidates and position 2 failing, the position becomes 3, the
                // check 3 < 3 fails and the task goes to state 7.
                task.downloadMediaPosition = task.downloadMediaPosition + 1
                task.videoUrl = ""
                task.downloadSize = 0L
                task.completed = "false"
                task.totalTs = "0"
                task.cachedTs = "0"
                updateDownloadTaskDb(task)
                val mediaList = mediaListMap[task.taskKey]
                if (mediaList != null && task.downloadMediaPosition < mediaList.size) {
                    Timber.d("state -2 next ${task.downloadMediaPosition}")
                    // A single-media task restarts on a coroutine, and it keeps the resolved list.
                    // Other tasks read the next media and prepare it directly.
                    if (isSingleMediaType(task)) {
                        task.videoUrl = mediaList[task.downloadMediaPosition].url
                        CoroutineScope(Dispatchers.IO).launch {
                            startMediaDownload(task)
                        }
                    } else {
                        try {
                            val nextMedia = mediaListMap[task.taskKey]!![task.downloadMediaPosition]
                            task.videoUrl = nextMedia.url
                            prepareDownload(task)
                        } catch (e: Exception) {
                            updateTaskState(task, 7)
                        }
                    }
                } else {
                    Timber.d("state -2 no more ${task.downloadMediaPosition}")
                    updateTaskState(task, 7)
                }
                // Runs after the next media was started or the task escalated, so the notification
                // reflects the task's state after that recursion.
                setForegroundAsync(buildForegroundInfo(task))
                AppState.instance.pushUpdate(task)
                AppState.listener?.onUpdate(task)
            }
            -1 -> {
                Timber.d("state -1 ${task.videoTitle}")
                AppState.taskStatus[task.taskKey] =
                    applicationContext.getString(R.string.wait_download)
                AppState.instance.pushUpdate(task)
                AppState.listener?.onWait(task)
            }
            1 -> {
                Timber.d("state 1 ${task.videoTitle}")
                setForegroundAsync(buildForegroundInfo(task))
                AppState.taskStatus[task.taskKey] =
                    applicationContext.getString(R.string.parse_url)
                AppState.instance.pushUpdate(task)
                AppState.listener?.onParse(task)
            }
            2 -> {
                Timber.d("state 2 ${task.videoTitle}")
                AppState.taskStatus[task.taskKey] =
                    applicationContext.getString(R.string.download_connect)
                // Progress is persisted as soon as a connection is established.
                saveDownloadingData(task)
                setForegroundAsync(buildForegroundInfo(task))
                AppState.instance.pushUpdate(task)
                AppState.listener?.onConnect(task)
            }
            3 -> {
                Timber.d("state 3 ${task.videoTitle}")
                AppState.taskStatus[task.taskKey] =
                    applicationContext.getString(R.string.download_connect)
                AppState.instance.pushUpdate(task)
                AppState.listener?.onRetry(task)
            }
            4 -> {
                AppState.taskStatus[task.taskKey] =
                    applicationContext.getString(R.string.download)
                AppState.instance.pushUpdate(task)
                AppState.instance.pushUpdate(task)
                AppState.listener?.onDownloading(ArrayList())
                setForegroundAsync(buildForegroundInfo(task))
            }
            // Completion. For single-media tasks a download of 524,288 bytes (1024 * 512) or less
            // is treated as a failed media and the next candidate is tried.
            6 -> {
                Timber.d("state 6 ${task.videoTitle}")
                if (isSingleMediaType(task)) {
                    if (task.downloadSize <= (1024 * 512)) {
                        task.taskState = -2
                        updateTaskState(task, -2)
                        return
                    }
                    finishDownload(task)
                    // After finishing, a type-1 event with a blank key reloads the queue so the
                    // freed slot can be filled.
                    downloadTaskAction(DownloadEvent(1, ""))
                } else {
                    finishDownload(task)
                    downloadTaskAction(DownloadEvent(1, ""))
                }
            }
            // Final failure. A single-media task gets one second chance: its downloader task is
            // dropped and media is resolved again on the fallback path. A second state 7, or any
            // multi-media task, goes to failTask.
            7 -> {
                if (isSingleMediaType(task)) {
                    var isPaused = false
                    try {
                        if (pausedMap.containsKey(task.taskKey)) isPaused =
                            pausedMap[task.taskKey]!!
                    } catch (e: Exception) {
                        Timber.d("state 7 error")
                    }
                    Timber.d("state 7 paused $isPaused")
                    if (!isPaused) {
                        downloadTaskMap.remove(task.taskKey)
                        // Setting this flag before cacheVideoMedia makes that call take the
                        // fetchMedia branch, and a later state 7 goes to failTask.
                        pausedMap[task.taskKey] = true
                        AppState.taskStatus[task.taskKey] =
                            applicationContext.getString(R.string.parse_url_next)
                        cacheVideoMedia(task)
                        setForegroundAsync(buildForegroundInfo(task))
                        AppState.instance.pushUpdate(task)
                        AppState.listener?.onUpdate(task)
                        return
                    }
                }
                failTask(task)
            }
            8 -> {
                Timber.d("state 8 ${task.videoTitle}")
                AppState.taskStatus[task.taskKey] =
                    applicationContext.getString(R.string.exo_download_paused)
                AppState.instance.pushUpdate(task)
                AppState.listener?.onPaused(task)
            }
        }
    }

    /**
     * Persists progress, marks status 3, frees the slot and reloads the queue before notifying
     * listeners; the pausedMap flag is removed last so a rescheduled run of the same key starts
     * without it.
     */
    private fun failTask(task: DownloadVideoTask) {
        Timber.d("failTask ${task.videoTitle}")
        saveDownloadingData(task)
        task.percent = "0.0"
        task.taskState = 7
        updateMetaDownloadStatus(task.taskKey, 3)
        // The slot must be released before downloadTaskAction reloads, otherwise the reload would
        // still count this task as running.
        removeTask(task.taskKey)
        AppState.taskStatus[task.taskKey] = applicationContext.getString(R.string.download_fail)
        setForegroundAsync(buildForegroundInfo(task))
        downloadTaskAction(DownloadEvent(1, ""))
        AppState.instance.pushUpdate(task)
        AppState.listener?.onFail(task)
        pausedMap.remove(task.taskKey)
    }

    /**
     * Marks the download complete with its file path, then deletes the task row; the notification
     * is shown on the main thread, and the slot is released before listeners hear of the finish.
     */
    private fun finishDownload(task: DownloadVideoTask) {
        GreenDaoHelperKt.markDownloadComplete(task.taskKey, task.filePath)
        GreenDaoHelperKt.deleteDownloadTask(task.taskKey)
        CoroutineScope(Dispatchers.Main).launch {
            try {
                NotifyUtils.showDownloadComplete(task.videoTitle)
            } catch (e: Exception) {
                Timber.d("finishDownload notify error")
            }
        }
        removeTask(task.taskKey)
        setForegroundAsync(buildForegroundInfo(task))
        AppState.listener?.onFinish(task)
    }

    /**
     * Frees the slot and drops the downloader task and media list. pausedMap and retryUrlMap
     * entries are left in place.
     */
    fun removeTask(taskKey: String) {
        runningTaskKeys.remove(taskKey)
        val item = downloadTaskMap.remove(taskKey)
        val item2 = mediaListMap.remove(taskKey)
        Timber.d("removeTask $item $item2")
    }

    /**
     * Event types: 1 schedules by key (blank reloads all), 2 pauses, 3 resumes, 4 stops
     * everything, 6 deletes; other types are ignored. Posted events arrive on a background thread,
     * and failTask and finishDownload also call this method directly.
     */
    @Subscribe(threadMode = ThreadMode.BACKGROUND)
    fun downloadTaskAction(event: DownloadEvent) {
        Timber.d("downloadTaskAction")
        when (event.type) {
            1 -> scheduleTask(event.key)
            2 -> {
                val taskKey: String = event.key

                // Status 4 is recorded even when the task is not running.
                updateMetaDownloadStatus(taskKey, 4)
                if (runningTaskKeys.contains(taskKey)) {
                    runningTaskKeys.remove(taskKey)
                    if (downloadTaskMap.containsKey(taskKey)) {
                        // State 8 is applied before cancel, and the task is saved so a later
                        // resume can find its recorded percent.
                        updateTaskState(downloadTaskMap[taskKey]!!.taskItem, 8)
                        val videoTask = downloadTaskMap[taskKey]
                        if (videoTask != null) {
                            saveDownloadingData(videoTask.taskItem)
                            videoTask.cancel()
                        }
                        downloadTaskMap.remove(taskKey)
                        AppState.taskMap.remove(taskKey)
                        AppState.taskStatus.remove(taskKey)
                        // Freeing a slot triggers a full reload so a waiting task can start.
                        scheduleTask(null)
                    }
                }
            }
            3 -> {
                val taskKey: String = event.key
                // Status -1 is recorded, then scheduleTask on this key decides whether the task
                // starts now or waits for a slot.
                updateMetaDownloadStatus(taskKey, -1)
                scheduleTask(taskKey)
            }
            4 -> stopAllTasks()
            6 -> {
                val taskKey: String = event.key
                // Deletion clears the retry flag first; the database row and files are removed
                // whether or not the task was running.
                pausedMap.remove(taskKey)
                if (runningTaskKeys.contains(taskKey)) {
                    runningTaskKeys.remove(taskKey)
                    if (downloadTaskMap.containsKey(taskKey)) {
                        val videoTask = downloadTaskMap[taskKey]
                        if (videoTask != null) {
                            saveDownloadingData(videoTask.taskItem)
                            videoTask.cancel()
                        }
                        downloadTaskMap.remove(taskKey)
                        AppState.taskMap.remove(taskKey)
                        AppState.taskStatus.remove(taskKey)
                        GreenDaoHelperKt.deleteDownloadTaskAndFile(taskKey)
                        scheduleTask(null)
                    } else {
                        GreenDaoHelperKt.deleteDownloadTaskAndFile(taskKey)
                    }
                } else {
                    GreenDaoHelperKt.deleteDownloadTaskAndFile(taskKey)
                }
            }
        }
    }

    /**
     * Launches a coroutine that in turn launches updateDownloadTaskDb's own coroutine, so callers
     * never block on the database.
     */
    fun saveDownloadingData(task: DownloadVideoTask) {
        CoroutineScope(Dispatchers.Default).launch {
            updateDownloadTaskDb(task)
        }
    }

    /**
     * Cancels every running download after saving its progress, clears the in-memory state,
     * unregisters from the bus and completes the future with success, which ends the work. Any
     * exception in the loop is logged, and the future is still completed.
     */
    fun stopAllTasks() {
        Timber.d("stopAllTasks ${runningTaskKeys.size} ${downloadTaskMap.size}")
        try {
            // Iteration runs over a snapshot of the copy-on-write list, so the clear below does
            // not disturb it.
            for (taskKey in runningTaskKeys) {
                Timber.d("stop $taskKey")
                val videoTask = downloadTaskMap[taskKey]
                if (videoTask != null) {
                    saveDownloadingData(videoTask.taskItem)
                    videoTask.cancel()
                }
            }
            runningTaskKeys.clear()
            downloadTaskMap.clear()
            pausedMap.clear()
            AppState.ready = false
            EventBus.getDefault().unregister(this@MetaDownloadVideoWorker)
            AppState.taskMap.clear()
        } catch (e: Exception) {
            Timber.d("stopAllTasks error")
        }
        callback.completer.set(ListenableWorker.Result.success())
    }

    /**
     * Builds the foreground notification from the task's state and percent. Every call uses id 1,
     * so each update replaces the single notification the worker shows.
     */
    fun buildForegroundInfo(task: DownloadVideoTask): ForegroundInfo {
        val title = applicationContext.getString(R.string.title_download_video) + task.videoTitle
        val line1: String
        var line2 = ""
        when (task.taskState) {
            1 -> {
                line1 = applicationContext.getString(R.string.parse_url)
                line2 = applicationContext.getString(R.string.wait)
            }
            2 -> {
                line1 = applicationContext.getString(R.string.download_connect)
                line2 = applicationContext.getString(R.string.wait)
            }
            4 -> {
                line1 = applicationContext.getString(R.string.downloading) + ":" + task.percentString
                line2 = applicationContext.getString(R.string.speed) + ":" + task.speedString
            }
            8 -> {
                line1 = ""
            }
            -2 -> {
                line1 = applicationContext.getString(R.string.parse_url_next)
                line2 = applicationContext.getString(R.string.wait)
            }
            7 -> {
                line1 = applicationContext.getString(R.string.download_fail)
            }
            6 -> {
                line1 = applicationContext.getString(R.string.download_sucess)
            }
            else -> {
                line1 = ""
            }
        }
        // Percent is stored as a string: "42.7" becomes 42, while null or unparsable text gives 0.
        val percent = try {
            if (task.percent != null) {
                task.percent.toFloat().toInt()
            } else {
                0
            }
        } catch (e: Exception) {
            0
        }
        val builder = NotificationBuilder.get(applicationContext)
            .setContentTitle(title)
            .setContentText(line1)
            .setSubText(line2)
            .setNotificationIcon(R.drawable.ic_newwa)
        builder.addAction("downloading") { }
        val progress = builder.progress
        progress.isIndeterminate = true
        progress.isShown = true
        progress.value = percent
        val notification: Notification = builder.build().build()
        return ForegroundInfo(1, notification, 0)
    }

    fun updateMetaDownloadStatus(key: String, state: Int) {
        CoroutineScope(Dispatchers.Default).launch {
            GreenDaoHelperKt.updateDownloadStatus(key, state)
        }
    }

    /**
     * Holds the completer from startWork so stopAllTasks can finish the future later.
     */
    class ResultHolder(val completer: CallbackToFutureAdapter.Completer<ListenableWorker.Result>)

    /**
     * Translates downloader callbacks for one task into worker states: progress is 4, URL change
     * is 3, pause is 8, finish is 6, and an incomplete end is 7 or -2.
     */
    class DownloadProgressListener(
        private val task: DownloadVideoTask,
        private val worker: MetaDownloadVideoWorker
    ) : DownloadTaskListener {
        override fun onDownloadProgress(
            percent: Float,
            downloaded: Long,
            totalBytes: Long,
            currentSpeed: Float
        ) {
            // Paused tasks are ignored; otherwise the fields are updated and state 4 refreshes the
            // UI and notification.
            if (!task.isPaused && (!task.isErrorState || !task.isSuccessState)) {
                task.run {
                    taskState = 4
                    this.percent = percent.toString()
                    speed = currentSpeed
                    downloadSize = downloaded
                    totalSize = totalBytes
                    worker.run { updateTaskState(task, 4) }
                }
            }
        }

        /**
         * Ends without success: more than 102,400 bytes (100 * 1024) fails the task as state 7,
         * while anything smaller is treated as a bad media and the next candidate is tried.
         */
        override fun onComplete() {
            Timber.d("onComplete")
            if (!task.isSuccessState) {
                if (task.downloadSize > 100 * 1024) {
                    worker.run { updateTaskState(task, 7) }
                } else {
                    worker.run { updateTaskState(task, -2) }
                }
            }
        }

        override fun onPaused() {
            if (!task.isErrorState || !task.isSuccessState) {
                task.taskState = 8
                task.isPaused = true
                worker.run { updateTaskState(task, 8) }
            }
        }

        override fun onUrl(url: String) {
            task.taskState = 3
            worker.run { updateTaskState(task, 3) }
        }

        /**
         * Playlist variant of the progress callback; it also records cached and total segment
         * counts as strings.
         */
        override fun onProgress(
            percent: Float,
            downloaded: Long,
            cachedTsCount: Int,
            totalTsCount: Int,
            currentSpeed: Float
        ) {
            if (!task.isPaused && (!task.isErrorState || !task.isSuccessState)) {
                task.run {
                    taskState = 4
                    this.percent = percent.toString()
                    speed = currentSpeed
                    downloadSize = downloaded
                    totalTs = totalTsCount.toString()
                    cachedTs = cachedTsCount.toString()
                    worker.run { updateTaskState(task, 4) }
                }
            }
        }

        /**
         * Sets the final file location from the save directory and file hash: a playlist download
         * with hash H ends up as H_local.m3u8, and any other download as H.video.
         */
        override fun onFinished(totalBytes: Long) {
            if (!task.isSuccessState) {
                task.run {
                    taskState = 6
                    downloadSize = totalBytes
                    completed = "true"
                    percent = "100.0"
                    if (isHlsType) {
                        filePath = getmSaveDir() + File.separator + getmFileHash() + "_local.m3u8"
                        fileName = getmFileHash() + "_local.m3u8"
                    } else {
                        filePath = getmSaveDir() + File.separator + getmFileHash() + ".video"
                        fileName = getmFileHash() + ".video"
                    }
                }

                worker.run { updateTaskState(task, 6) }
            }
        }
    }

    /**
     * Runs on the Timer's thread after the delay and re-queries the same task with the same
     * headers.
     */
    private class RetryParseTask internal constructor(
        private val worker: MetaDownloadVideoWorker,
        private val task: DownloadVideoTask,
        private val map: Map<String, String>?
    ) : TimerTask() {
        override fun run() {
            worker.parseVideoUrl(task, map)
        }
    }
}
