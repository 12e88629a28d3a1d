/*
 * Checks whether a media item's URL is already stored as a web favourite, then switches to the
 * main thread to either start a download or show a toast. The favourites count query runs on the
 * caller's dispatcher. A new URL goes through the fragment's `checkVipAndRun` gate, and only its
 * success callback adds the media to downloads. A URL that is already stored gets the toast
 * instead.
 */
package unnamed

import com.obvador.framework.db.WebFavDbDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.atomic.AtomicBoolean
import unnamed.GreenDaoHelperKt.addWebMediaToDownload

suspend fun downloadMediaCoroutine(fragment: MoviePlayFragment, media: Media) {
    // set when the URL is already stored as a web favourite
    val loading = AtomicBoolean(false)
    // If the query throws, including the `NullPointerException` from `daoSession!!` when no
    // session is set, the error is only logged and the flag stays false, so the download path is
    // still taken.
    try {
        loading.set(
            AppState.daoSession!!.webFavDbDao
                .queryBuilder().where(WebFavDbDao.Properties.Url.eq(
            media.url))
                .count() > 0)
    } catch (e: Exception) {
        Timber.e(e.toString())
    }
    // Fragment access, the context lookup and the toast all run on the main thread.
    withContext(Dispatchers.Main) {
        if (!loading.get()) {
            fragment.checkVipAndRun(
                2,
                object : SuccessCallback {
                    override fun success() {
                        val context = fragment.requireContext()
                        addWebMediaToDownload(context, media)
                    }
                }
            )
        } else {
            showLongResourceToast(R.string.str_save_file_report)
        }
    }
}
