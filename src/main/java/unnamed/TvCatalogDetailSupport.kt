/*
 * Gives TvCatalogDetailFragment and SourceSelectAdapter extra entry points that forward to members
 * they already have, plus the steps of the search of other sources. launchUpdate shows the source
 * panel when a match turns up, and launchResultUpdate adds a fetched video to the source list when
 * it has medias. onSearchFinished turns the search button back on and hides the panel if the list
 * is still empty.
 */
package unnamed

import android.view.View
import timber.log.Timber
import unnamed.GreenDaoHelperKt.countStatistic

/*
 * Members of the TV detail screen (TvCatalogDetailFragment) and its source list under the names
 * its helper files call, and the steps of its search of other sources (SearchAllJob).
 */

/** Moves the source list's highlight to index (as updateSelectedIndex). */
fun SourceSelectAdapter.setSelectedIndex(index: Int) = updateSelectedIndex(index)

/** Marks the source at position as failed (the dot of markSelected). */
fun SourceSelectAdapter.markFailed(position: Int) = markSelected(position)

/** The playback speed, the URL being started, the URLs that played and their start times, and the media in play. */
val TvCatalogDetailFragment.speed: Float
    get() = mSpeed

/**
 * Reads and writes go straight to mPendingUrl.
 */
var TvCatalogDetailFragment.pendingUrl: String?
    get() = mPendingUrl
    set(value) {
        mPendingUrl = value
    }

/**
 * Returns the fragment's own list, so changes made through it change the fragment's state.
 */
val TvCatalogDetailFragment.successUrls: ArrayList<String>
    get() = mSuccessUrls

val TvCatalogDetailFragment.playTimes: HashMap<String, Long>
    get() = mPlayTimes

val TvCatalogDetailFragment.currentMedia: Media?
    get() = mMedia

/** A random play tip (as getRandomTips). */
fun TvCatalogDetailFragment.randomPlayTip(): String = getRandomTips()

/** Counts today's plays of the title under the video's source name. */
fun recordTitleName(video: Video, titleName: String) {
    countStatistic(AppState.instance.getSourceName(video.source), titleName)
}

/** The search of other sources ended: the button works again; with nothing found the list hides. */
fun TvCatalogDetailFragment.onSearchFinished() {
    binding.searchBtn.isEnabled = true
    // Only an empty source list hides the panel and shows no_resource; otherwise the results found
    // so far stay visible.
    if (mVideoSourceAdapter.data.isEmpty()) {
        binding.nodeLy.visibility = View.GONE
        FrameworkData.showToast(getString(R.string.no_resource))
    }
}

/** A video of the same title was found on another source; its detail is being fetched. */
fun launchUpdate(video: Video, fragment: TvCatalogDetailFragment, last: Int) {
    Timber.d("search found %s %s", video.title, last)
    // Only logs the match and shows the panel.
    fragment.binding.nodeLy.visibility = View.VISIBLE
}

/** The fetched video of another source joins the source list (a video without medias is skipped). */
fun launchResultUpdate(result: Video, fragment: TvCatalogDetailFragment, found: Video, last: Int) {
    Timber.d("search result %s %s", found.title, last)
    // A video with null or empty medias has nothing to play, so it is not added to the list.
    if (result.medias.isNullOrEmpty()) {
        return
    }
    // The row is paired with the config of the result's own source, not the source of the current
    // screen.
    fragment.mVideoSourceAdapter.addChannel(AppState.instance.getSourceConfig(result.source), result)
}
