/*
 * Looks up the media at index in WebFavDbDao by its url. If a row exists, it shows an "already
 * queued" toast. Otherwise it shows a download toast and then, on Main, either opens an ad prompt
 * (VIP required for key 2 and the user is not VIP) or adds the media to the download queue
 * directly. An out-of-range index does nothing.
 */
package unnamed

import androidx.appcompat.app.AlertDialog
import com.obvador.framework.db.WebFavDbDao
import com.obvador.framework.utils.VipHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.GreenDaoHelperKt.addWebMediaToDownload

suspend fun checkDownload(
    index: Int,
    urls: List<Media>,
    fragment: AgentWebFragment
) {
    if (index < urls.size) {
        val media = urls[index]
        val mediaUrl = media.url
        // This stays false when the query throws, so a failed lookup goes on as if the url were
        // new.
        var committedToDb = false
        try {
            val query = AppState.getDaoSession().webFavDbDao.queryBuilder()
            query.where(WebFavDbDao.Properties.Url.eq(mediaUrl))
            val count = query.count()
            // count is the number of rows whose Url equals mediaUrl, so one match or more counts
            // as already queued.
            if (count > 0) {
                committedToDb = true
            }
        } catch (e: Exception) {
            Timber.e(e.toString())
        }

        if (committedToDb) {
            withContext(Dispatchers.Main) {
                showLongResourceToast(R.string.already_in_download_queue)
            }
        } else {
            val checkMessage = FrameworkData.context.getString(R.string.download)
            // Unlike the other toasts, this runs on the caller's dispatcher, not inside
            // withContext(Main).
            Toaster.show(checkMessage)
            withContext(Dispatchers.Main) {
                val shouldShowAds = AppState.getInstance().isVipRequired(2) && !VipHelper.isVip()
                if (shouldShowAds) {
                    val ad_dialog = AlertDialog.Builder(fragment.requireContext())
                    ad_dialog.setTitle(R.string.info)
                    ad_dialog.setMessage(R.string.msg_check_availability_ad)
                    ad_dialog.setCancelable(true)
                    // Choosing yes hands the fragment and 2 to DownloadClickListener; choosing no
                    // uses OPTION_7.
                    ad_dialog.setPositiveButton(R.string.yes_text, DownloadClickListener(fragment, 2))
                    ad_dialog.setNegativeButton(R.string.no_text, DialogClickListener.OPTION_7)
                    ad_dialog.show()
                } else {
                    // requireContext throws if the fragment is no longer attached.
                    addWebMediaToDownload(fragment.requireContext(), media)
                }
            }
        }
    }
}
