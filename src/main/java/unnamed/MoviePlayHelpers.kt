/*
 * Holds the suspend steps of the play screen and the small adapter members they use.
 * loadSeriesItem fills the source list with an episode's media followed by its backups, then calls
 * selectSourceAsync(0). selectSourceAsync restores any saved position from progressMap and hands
 * the url to playUrlSuspend, which runs on the main thread. progressMap, keyed by url, is the
 * shared state: loadHistoryAsync seeds it and selectSourceAsync reads it. switchSourceAsync marks
 * the source being left before it moves on, and openDownloadPicker takes the highlighted source or
 * else the playing episode.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

// The suspend steps of MoviePlayFragment (the play-only screen for the web medias in
// AppState.pendingList) and the list members its adapters are called with.

/** Rows of the episode list. */
val QualityAdapter.items: List<Any?>
    get() = data

/** The episode playing (the highlighted row); the next episode is counted from it. */
val QualityAdapter.skipStart: Int
    get() = selectedIndex

/**
 * The unchecked cast lets a Media be appended through BaseQuickAdapter.addData, whatever item type
 * the adapter is declared with.
 */
@Suppress("UNCHECKED_CAST")
fun QualityAdapter.addItem(item: Media) = (this as com.chad.library.adapter.base.BaseQuickAdapter<Any?, *>).addData(item)

/** The highlighted source. */
val SourceSelectAdapter.currentIndex: Int
    get() = selectedIndex

fun SourceSelectAdapter.replaceItems(list: List<Media>) = setList(list)

/** Name of an episode in the logs: its title. */
val Media.name: String
    get() = title

/** Loads the pending web medias as episodes and plays the one the screen was opened with. */
suspend fun MoviePlayFragment.loadInitialAsync() {
    // The rows are set from a copy taken here, so the adapter is never handed AppState.pendingList
    // itself.
    val list = ArrayList(AppState.pendingList)
    withContext(Dispatchers.Main) {
        @Suppress("UNCHECKED_CAST")
        (seriesAdapter as com.chad.library.adapter.base.BaseQuickAdapter<Any?, *>).setList(list)
        if (list.isNotEmpty()) {
            // A playIndex outside the list falls back to the first episode: with three episodes
            // and playIndex 5, episode 0 plays. An empty list plays nothing.
            selectEpisode(if (playIndex in list.indices) playIndex else 0, false, false)
        }
    }
}

/** Seeds progressMap with the position the screen was opened with (intent "playPosition") for the episode it opens on. */
suspend fun MoviePlayFragment.loadHistoryAsync(showTips: Boolean) {
    val media = AppState.pendingList.getOrNull(playIndex) ?: return
    // Only a positive start position is kept, and it never overwrites a position already saved for
    // that url.
    if (playPosition > 0 && !progressMap.containsKey(media.url)) {
        progressMap[media.url] = playPosition
        if (showTips) Timber.d("resume ${media.url} at $playPosition")
    }
}

/** Plays episode index: it becomes the highlighted row and its sources (the media and its backups) fill the source list. */
suspend fun MoviePlayFragment.loadSeriesItem(index: Int, sourceChange: Boolean, media: Media, showTips: Boolean) {
    playIndex = index
    downloadSource = null
    seriesAdapter.setSelectedIndex(index)
    playController.setTitle2(media.title)
    // Source 0 is always the episode's own media, with its backups following in order, so the
    // selectSourceAsync(0) below starts with the main url.
    val sources = ArrayList<Media>()
    sources.add(media)
    media.backup?.let { sources.addAll(it) }
    playerSourceAdapter.replaceItems(sources)
    // Selections are cleared so that the tried marks switchSourceAsync set for the previous
    // episode do not carry over.
    playerSourceAdapter.clearSelections()
    if (showTips) FrameworkData.showShortMessageToast(media.title)
    selectSourceAsync(0, sourceChange)
}

/** Plays source index of the episode playing (highlighting it); an index outside the list does nothing. */
suspend fun MoviePlayFragment.selectSourceAsync(index: Int, switchEvent: Boolean) {
    val sources = playerSourceAdapter.items
    // The bounds check makes switching past the last source do nothing: with two sources, index 2
    // returns at once.
    if (index < 0 || index >= sources.size) return
    playerSourceAdapter.updateSelectedIndex(index)
    val media = sources[index]
    val position = progressMap[media.url]
    // A saved position above 0 becomes playPosition and sets needSeek. If there is no entry, or
    // the entry is 0, both fields keep their earlier values. For example, progressMap[url] = 90000
    // gives playPosition 90000.
    if (position != null && position > 0) {
        playPosition = position
        needSeek = true
    }
    playUrlSuspend(media.title, media.url, true, media.header)
}

/** Marks the source playing as tried and plays source index instead. */
suspend fun MoviePlayFragment.switchSourceAsync(index: Int) {
    // The source being left is marked while currentIndex still points at it; selectSourceAsync
    // then moves the highlight.
    playerSourceAdapter.markSelected(playerSourceAdapter.currentIndex)
    selectSourceAsync(index, true)
}

/** Plays url (title shown as the player title) with the given headers; autoStart starts it at once. */
suspend fun MoviePlayFragment.playUrlSuspend(title: String?, url: String?, autoStart: Boolean, headers: HashMap<String, String>?) {
    withContext(Dispatchers.Main) {
        // PlayUrlCoroutine's body is run inline on the main thread rather than being launched as a
        // separate coroutine.
        PlayUrlCoroutine(this@playUrlSuspend, title, url, autoStart, headers, null).invokeSuspend(Unit)
    }
}

/** Every episode has been played: the player stops at the end. */
suspend fun MoviePlayFragment.finishSeries() {
    withContext(Dispatchers.Main) {
        playPosition = 0
        binding.detailPlayer.release()
    }
}

/** Adds media to the downloads (unless it is a saved web favourite). */
suspend fun MoviePlayFragment.downloadMediaAsync(media: Media) = downloadMediaCoroutine(this, media)

/** Lists the finished downloads in place of the episodes. */
suspend fun MoviePlayFragment.showDownloadList() = ShowDownloadListJob(this).run()

/** The "more" button: offers the episode playing for download. */
suspend fun MoviePlayFragment.openDownloadPicker() {
    // The highlighted source is preferred. If the source list has no row at that index, the
    // episode row at playIndex is used instead, and only a Media row counts.
    val media = playerSourceAdapter.items.getOrNull(playerSourceAdapter.currentIndex)
        ?: (seriesAdapter.items.getOrNull(playIndex) as? Media)
    // If neither is found, the user sees the network error toast and no download starts.
    if (media == null) {
        FrameworkData.showInfoToast(FrameworkData.context.getString(R.string.network_error))
        return
    }
    checkVipAndRun(2, object : SuccessCallback {
        override fun success() {
            // The download is launched on Dispatchers.IO in the fragment's scope, and only after
            // checkVipAndRun reports success.
            CoroutineHelper.launch(CoroutineHelper.scopeOf(this@openDownloadPicker), Dispatchers.IO) {
                downloadMediaAsync(media)
            }
        }
    })
}

/** "Change player core" of the play settings: switches the core and replays from the same position. */
suspend fun MoviePlayFragment.deleteDownloadAsync() {
    withContext(Dispatchers.Main) {
        switchPlayerFactory(true)
    }
}

/** Saves the playing position every second while the screen is shown. */
fun MoviePlayFragment.scheduleHeartbeat(task: HeartbeatTask) {
    @Suppress("UNCHECKED_CAST")
    poseQuestion({
        CoroutineHelper.launch(
            CoroutineHelper.scopeOf(this),
            null,
            PlaybackPositionUpdater(this, null) as suspend CoroutineScope.() -> Unit,
            3
        )
    }, 1000L)
}
