/*
 * Handles the result of requesting review info. On success it launches the in-app review flow over
 * the popup's activity and hands the completion to a ListenerDispatcher. On failure it opens the
 * popup's url with an ACTION_VIEW intent, records the score, marks the review dialog action for
 * today and dismisses the popup.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvador.framework.widget.gift.AppReviewPopup
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.*

class ReviewFlowListener(
    @JvmField val manager: ReviewManager,
    @JvmField val popup: AppReviewPopup,
    @JvmField val value: Float,
) : CompletionListener<ReviewInfo> {

    override fun onComplete(task: Task<ReviewInfo>) {
        val reviewManager = manager
        val reviewPopup = popup
        val score = value
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            val activity: Activity = reviewPopup.activity
            val flowTask = reviewManager.launchReviewFlow(activity, reviewInfo)
            flowTask.addOnCompleteListener(ListenerDispatcher(reviewPopup, 9) as com.google.android.gms.tasks.OnCompleteListener<Void>)
        } else {
            // The cast throws ClassCastException if the failure is not a ReviewException.
            val exception = task.exception as ReviewException
            val errorCode = exception.errorCode

            // Review flow failed: open the store page instead
            val context: Context = reviewPopup.context
            val url = reviewPopup.url
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setData(Uri.parse(url))
            context.startActivity(intent)
            // Recorded only on the failure path, after the store page has been started.
            ReviewLogger.record(score, "")
            AppState.AdSettings.markActionToday("app_review_dialog")
            reviewPopup.dismiss()
        }
        return
    }
}
