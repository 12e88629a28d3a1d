/*
 * Coroutine bodies for the TV detail screen, each written as a suspend function object that the
 * screen launches. LoadEpisodesTask fetches the catalog's channels and then runs RefreshTask in
 * the same coroutine, which runs GetVideoDataLambda on the main thread. The two lambda factories
 * update the like icon and redraw the channel list, while BackupSourcesTask and LoadSourcesTask
 * add to mMediaUrls and redraw its list. All of them read and write the fragment's fields
 * directly, so the fragment must still have its view when they touch binding.
 */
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
        // The source is stored on the fragment before the load, so later steps use the same
        // config.
        val source = AppState.instance.getSourceConfig(theme.source)
        fragment.source = source
        // Loads page 1 of the catalog's videos. If the flow fails, catch logs the error and ends
        // it, so toList keeps whatever arrived before the failure.
        val videos = source.getVideos(1, theme, null)
            .catch { Timber.d(it.toString()) }
            .toList()
        // UI work moves to the main thread; the load above ran on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            if (videos.isEmpty()) {
                fragment.binding.playTips.text = fragment.getString(R.string.no_resource)
                FrameworkData.showToast(fragment.getString(R.string.no_resource))
                // Only leaves the withContext block; the isNotEmpty check below keeps RefreshTask
                // from running.
                return@withContext
            }
            fragment.mTvTitleAdapter.setList(videos)
            // A saved index beyond the new list, such as 12 with 10 channels, falls back to 0.
            if (fragment.mPlayIndex !in videos.indices) {
                fragment.mPlayIndex = 0
            }
            fragment.mTvTitleAdapter.setSelectedIndex(fragment.mPlayIndex)
            fragment.mVideo = videos[fragment.mPlayIndex]
            fragment.binding.recyclerView.scrollToPosition(fragment.mPlayIndex)
        }
        if (videos.isNotEmpty()) {
            // Called directly, so the detail load starts in this same coroutine only after the
            // list and mVideo are set.
            RefreshTask(fragment, true, false, null).invoke(scope)
        }
    }
}

/**
 * Loads the detail of the channel at the title list's selection and plays it: GetVideoDataLambda,
 * which also locks later channels for a non-VIP user (autoplay on the first load; fromCache
 * re-resolves the current channel's sources).
 */
class RefreshTask(
    private val fragment: TvCatalogDetailFragment,
    private val autoPlay: Boolean,
    private val fromCache: Boolean,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A new GetVideoDataLambda is built and run on the main thread each time.
        withContext(Dispatchers.Main) { GetVideoDataLambda(fragment, autoPlay, fromCache)() }
    }
}

/** GetVideoDataLambda's autoplay load: the medias are kept on the channel's row, so picking it again plays them. */
class SaveVideoMediasLambda(private val medias: List<Media>, private val fragment: TvCatalogDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Matches the row by id; if no row has mVideo's id, the medias are not kept.
        fragment.mTvTitleAdapter.data.firstOrNull { it.id == fragment.mVideo.id }?.medias = medias
    }
}

/** The loaded channel's like icon: whether it is in the user's favourites (a logged-out user's stays unliked). */
fun loadDetailLambda(fragment: TvCatalogDetailFragment): suspend CoroutineScope.() -> Unit = {
    val video = fragment.mVideo
    if (AppState.instance.isLoggedIn) {
        // Runs only for logged-in users; source is parsed with toInt, so it must be a numeric
        // string.
        ApiClient.instance.isFavorite(video.source.toInt(), video.id, fragment, object : ApiCallback<Boolean>() {
            // The boxed Boolean type, so the answer can arrive as null.
            override fun type(): java.lang.reflect.Type = Boolean::class.javaObjectType

            override fun onSuccess(data: Boolean?) {
                // A null answer counts as not liked.
                fragment.isRecordLike = data == true
                fragment.updateLikeIcon()
            }
        })
    }
}

/** Redraws the channel list (its selection and locked rows) after a load. */
fun refreshTitlesLambda(fragment: TvCatalogDetailFragment): suspend CoroutineScope.() -> Unit = {
    fragment.mTvTitleAdapter.notifyDataSetChanged()
}

/** Adds the medias to the source list (after those already there, without repeats). */
class BackupSourcesTask(
    private val fragment: TvCatalogDetailFragment,
    private val medias: List<Media>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        for (media in medias) {
            // Checks each id against everything already present, including medias added earlier in
            // this loop, so existing [a, b] plus [b, c, c] gives [a, b, c].
            if (fragment.mMediaUrls.none { it.id == media.id }) {
                fragment.mMediaUrls.add(media)
            }
        }
    }
}

/** Redraws the source list from mMediaUrls (the list the adapter shares) and shows it when it has sources. */
class LoadSourcesTask(private val fragment: TvCatalogDetailFragment, continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A full redraw, because mMediaUrls may have changed at any position.
        fragment.mPlayerSourceAdapter.notifyDataSetChanged()
        // An empty list hides the view instead of leaving a blank strip.
        fragment.binding.rvMediaUrl.visibility = if (fragment.mMediaUrls.isEmpty()) View.GONE else View.VISIBLE
    }
}
