package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.obvador.framework.widget.gift.AppReviewPopup
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity

class ReviewFlowListener(
    @JvmField val manager: ReviewManager,
    @JvmField val popup: AppReviewPopup,
    @JvmField val value: Float,
) : CompletionListener<ReviewInfo> {

    override fun onReviewComplete(task: ReviewTask) {
        val reviewManager = manager
        val reviewPopup = popup
        val score = value
        // On success the review flow is launched; on failure the store page is opened instead.
        if (task.isSuccessful) {
            val reviewInfo = task.result as ReviewInfo
            val activity: Activity = reviewPopup.activity
            val managerImpl = reviewManager as ReviewManagerImpl
            // A no-op review info completes at once without starting any activity.
            val flowTask = if (reviewInfo.isNoOp) TaskHelper.forResult(null) else {
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java)
                intent.putExtra("confirmation_intent", reviewInfo.pendingIntent)
                intent.putExtra(
                    "window_flags",
                    activity.getWindow().getDecorView().getWindowSystemUiVisibility()
                )
                val source = TaskSource<Any?>()
                // The receiver completes source's task when the review flow reports back.
                intent.putExtra("result_receiver", ReviewResultReceiver(managerImpl.handler, source))
                activity.startActivity(intent)
                source.task
            }
            flowTask.addOnCompleteListener(ListenerDispatcher(reviewPopup, 9))
        } else {
            // Throws ClassCastException if the failure is not a ReviewException.
            val exception = task.exception as ReviewException
            val errorCode = exception.errorCode

            // Review flow failed: open the store page instead
            val context: Context = reviewPopup.context
            val url = reviewPopup.url
            val intent = Intent()
            intent.setAction(Intent.ACTION_VIEW)
            // The store url is opened through an ACTION_VIEW intent with read permission granted.
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.setData(Uri.parse(url))
            context.startActivity(intent)
            ReviewLogger.record(score, "")
            // Marks today's review prompt as done so it is not shown again the same day.
            AppState.AdSettings.markActionToday("app_review_dialog")
            reviewPopup.dismiss()
        }
        return
    }
}
