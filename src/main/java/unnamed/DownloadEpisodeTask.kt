/*
 * Coroutine block that hides the loading dialog and takes the fragment's current media. If that
 * media has a URL, it hands a copy of the video to the download queue together with the selected
 * episode index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

/** The download button of MovieDetailFragment: queues the episode playing, from the source playing, for download. */
class DownloadEpisodeTask(private val fragment: MovieDetailFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.hideLoadingDialog()
        val media = fragment.getCurrentMedia()
        // A missing or blank URL shows the load-failed toast and queues nothing. The dialog was
        // hidden first, so it is closed on both paths.
        if (media == null || media.url.isBlank()) {
            AppUtilities.showInfoToast(AppUtilities.appContext.getString(R.string.resource_load_failed))
            return
        }
        // The download queue takes the video's first media as the episode to fetch.
        val video = fragment.video.copy(medias = listOf(media))
        // selectedIndex is passed separately because the copied video holds only the one media.
        GreenDaoHelperKt.addVideoToDownload(fragment.requireContext(), video, fragment.seriesAdapter.selectedIndex)
    }
}
