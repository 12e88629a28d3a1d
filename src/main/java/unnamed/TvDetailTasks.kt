package unnamed

import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.withContext
import timber.log.Timber

/*
 * The coroutine bodies the TV detail screen (TvCatalogDetailFragment) launches. The trailing
 * constructor argument is the unused continuation slot of the screen's calls.
 */

/**
 * First load: the channels of the catalog (mTheme) from its source fill the title list, the one at
 * mPlayIndex becomes the video, then RefreshTask loads its detail and plays it.
 */
class LoadEpisodesTask(private val fragment: TvCatalogDetailFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val theme = fragment.mTheme
        val source = AppState.instance.getSourceConfig(theme.source)
        fragment.source = source
        val videos = source.getVideos(1, theme, null)
            .catch { Timber.d(it.toString()) }
            .toList()
        withContext(Dispatchers.Main) {
            if (videos.isEmpty()) {
                fragment.binding.playTips.text = fragment.getString(R.string.no_resource)
                FrameworkData.showToast(fragment.getString(R.string.no_resource))
                return@withContext
            }
            fragment.mTvTitleAdapter.setList(videos)
            if (fragment.mPlayIndex !in videos.indices) {
                fragment.mPlayIndex = 0
            }
            fragment.mTvTitleAdapter.setSelectedIndex(fragment.mPlayIndex)
            fragment.mVideo = videos[fragment.mPlayIndex]
            fragment.binding.recyclerView.scrollToPosition(fragment.mPlayIndex)
        }
        if (videos.isNotEmpty()) {
            RefreshTask(fragment, true, false, null).invoke(scope)
        }
    }
}

/**
 * Loads the detail of the current video (its medias) from the source and plays it: the title and
 * source name are shown, and playSource starts the selected channel (autoplay on the first load;
 * fromCache re-resolves the current channel's sources).
 */
class RefreshTask(
    private val fragment: TvCatalogDetailFragment,
    private val autoPlay: Boolean,
    private val fromCache: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var loaded = false
        withContext(Dispatchers.IO) {
            fragment.source.loadVideoStream(fragment.mVideo, null)
                .catch { Timber.d(it.toString()) }
                .collect {
                    fragment.mVideo = it
                    loaded = true
                }
        }
        withContext(Dispatchers.Main) {
            val activity = fragment.activity
            if (activity == null || activity.isDestroyed) return@withContext
            fragment.binding.detailTitle.text = fragment.mVideo.title
            fragment.binding.detailSourceName.text = AppState.instance.getSourceName(fragment.mVideo.source)
            if (!loaded) {
                fragment.binding.playTips.text = fragment.getString(R.string.get_video_detail_failed)
                return@withContext
            }
            Timber.d("refresh autoPlay %s", autoPlay)
            fragment.playSource(fragment.mPlayIndex, fragment.isFirstLoad, fromCache)
        }
    }
}

/** Adds the medias to the source list (after those already there, without repeats). */
class BackupSourcesTask(
    private val fragment: TvCatalogDetailFragment,
    private val medias: List<Media>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (media in medias) {
            if (fragment.mMediaUrls.none { it.id == media.id }) {
                fragment.mMediaUrls.add(media)
            }
        }
    }
}

/** Redraws the source list from mMediaUrls (the list the adapter shares) and shows it when it has sources. */
class LoadSourcesTask(private val fragment: TvCatalogDetailFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.mPlayerSourceAdapter.notifyDataSetChanged()
        fragment.binding.rvMediaUrl.visibility = if (fragment.mMediaUrls.isEmpty()) View.GONE else View.VISIBLE
    }
}
