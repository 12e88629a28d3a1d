/*
 * Shows an indefinite snackbar with a five-second circular countdown and an action, or skips it
 * and calls onDismiss directly. The gate runs on Dispatchers.Default and checks AdFeatureFlags,
 * AdSettings and a next-show timestamp kept in KeyValueStore. The snackbar is then built and shown
 * on Main, and the next-show timestamp is moved forward. The shared Timer dismisses it after 5000
 * ms through the caller's scope. The object keeps one snackbar field, so a later show replaces the
 * instance that an earlier pending dismiss task will act on. The text helpers Base64-decode
 * resource strings and pass the bytes through FrameworkData.xorTransform.
 */
package unnamed

import android.content.res.ColorStateList
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.progressbar.timer.CircularTimerView
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import java.nio.charset.Charset
import java.util.Random
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

object SnackbarUtil {
    /**
     * Latest snackbar shown; overwritten on each show and read by DismissSnackbarTimerTask when
     * its delay ends.
     */
    private var snackbar: Snackbar? = null
    /**
     * One Timer is shared by every call, so all dismiss tasks run in order on its single
     * background thread.
     */
    private var timer = Timer()
    /**
     * Replaced on each show; it holds only the callback registered on the newest snackbar.
     */
    private var dismissCallback: Snackbar.Callback? = null
    /**
     * Base64-decodes the reward_ad_text resource, runs the bytes through xorTransform with flag
     * true and builds the string in the default charset; any exception is logged and yields null.
     */
    fun getAdSuccessText(): String? {
        return try {
            val adDisplayTextEnc = FrameworkData.context.getString(R.string.reward_ad_text)
            val decoded = Base64.decode(adDisplayTextEnc.toByteArray(), Base64.DEFAULT)
            val text = FrameworkData.xorTransform(decoded, true)
            String(text, Charset.defaultCharset())
        } catch (e: Exception) {
            Timber.w(e, "getAdSuccessText")
            null
        }
    }

    /**
     * Picks a random encoded entry from ad_display_tips and decodes it like getAdSuccessText;
     * returns an empty string on failure, including an empty array, where nextInt(0) throws.
     */
    fun getRandomAdTip(): String {
        return try {
            val adDisplayTips = FrameworkData.context.resources.getStringArray(R.array.ad_display_tips)
            val index = Random().nextInt(adDisplayTips.size)
            val result = adDisplayTips[if (index >= adDisplayTips.size) 0 else index]
            val decoded = result.decodeToBytes()
            val text = FrameworkData.xorTransform(decoded, true)
            String(text, Charset.defaultCharset())
        } catch (e: Exception) {
            Timber.w(e, "getRandomAdTip")
            ""
        }
    }

    /**
     * The caller gets onAction when the action is clicked and onDismiss for every other dismissal,
     * or at once when the snackbar is skipped.
     */
    fun showRemoveAdSnackbar(
        scope: CoroutineScope,
        anchorView: View,
        onAction: () -> Unit,
        onDismiss: () -> Unit
    ) {
        scope.launch(Dispatchers.Default) {
            val type = AdFeatureFlags.AdId.YS
            // If the flag says not showable, control falls through to the direct onDismiss at the
            // end.
            if (AdFeatureFlags.isAdShowable(type)) {
                // Check if enough time has passed
                var shouldShow = false
                // shouldShow stays false when the check is skipped or the read throws. With the
                // default 0, any current time passes, so the first call shows the snackbar.
                try {
                    if (!AdSettings.shouldSkipGpCheck()) {
                        val nextShowTime = KeyValueStore.getLongValue("app_next_show_rm_ad", 0L)
                        val now = System.currentTimeMillis()
                        shouldShow = now > nextShowTime
                    }
                } catch (e: Exception) {
                    Timber.w(e, "Check ad timer failed")
                }
                if (shouldShow) {
                    Timber.v("Show ad snackbar")
                    // Views are created and changed only on Main; the coroutine resumes on Default
                    // afterwards to store the timestamp.
                    withContext(Dispatchers.Main) {
                        val adTip = getRandomAdTip()
                        val removeAdText =
                            FrameworkData.context.getString(R.string.remove) + FrameworkData.context
                                .getString(
                                    R.string.ad
                                )
                        // -2 is Snackbar.LENGTH_INDEFINITE, so the snackbar stays until the timer
                        // task, the action or a swipe dismisses it.
                        val newSnackbar = Snackbar.make(anchorView, adTip, -2)
                        snackbar = newSnackbar
                        // A failure while decorating is only logged; the snackbar is still shown,
                        // just without the countdown.
                        try {
                            // Add countdown progress bar to the left side of the snackbar text
                            val contentLayout =
                                newSnackbar.view.findViewById<View>(com.just.agentweb.R.id.snackbar_text)
                                    .parent as ViewGroup
                            // The parent of the message view is the content layout, so the timer
                            // view sits beside the text and action.
                            contentLayout.let { layout ->
                                // Inflate the countdown layout that holds the progress bar
                                val timerLayout = LayoutInflater.from(layout.context)
                                    .inflate(R.layout.item_snackbar_timer, null)
                                val progressBar =
                                    timerLayout.findViewById<CircularTimerView>(com.just.agentweb.R.id.progress_circular)

                                progressBar.setProgress(0f);
                                // Five seconds matches the 0x1388 ms dismiss delay scheduled after
                                // show.
                                val snackbarProgressInterval =
                                    5
                                // Circular countdown: 5 seconds
                                progressBar.startTimer(
                                    snackbarProgressInterval.toLong(),
                                    CountdownTickListener(),
                                    TimerUnit.SECONDS
                                )

                                // Add progress bar to the left of the text
                                val layoutParams = LinearLayout.LayoutParams(
                                    LinearLayout.LayoutParams.WRAP_CONTENT,
                                    LinearLayout.LayoutParams.WRAP_CONTENT
                                )
                                layoutParams.gravity = android.view.Gravity.CENTER_VERTICAL

                                // Index 0 puts the countdown before the message text.
                                layout.addView(timerLayout, 0, layoutParams)
                            }
                        } catch (e: Exception) {
                            Timber.w(e, "Add progress bar failed")
                        }
                        dismissCallback = object : Snackbar.Callback() {
                            override fun onDismissed(
                                snackbar: Snackbar?,
                                event: Int
                            ) {
                                Timber.v("Snackbar dismissed, event: $event")
                                // An action click already ran onAction, so onDismiss is skipped
                                // only for it; timeout, swipe or replacement still call onDismiss.
                                if (event != Snackbar.Callback.DISMISS_EVENT_ACTION) {
                                    onDismiss()
                                }
                            }
                        }
                        snackbar?.setBackgroundTintList(
                            ColorStateList.valueOf(
                                FrameworkData.context.getColor(R.color.ad_snackbar_bg)
                            )
                        )

                        snackbar?.let {
                            // The message and action views are reached through the snackbar view's
                            // first child, cast to SnackbarContentLayout.
                            val textView =
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).messageView
                            textView.setTextColor(
                                FrameworkData.context.getColor(R.color.theme_color_primary)
                            )
                        }
                        snackbar?.let {
                            val actionView =
                                ((it.view as ViewGroup).getChildAt(0) as SnackbarContentLayout).actionView
                            actionView.setTextColor(
                                FrameworkData.context
                                    .getColor(android.R.color.holo_red_light)
                            )
                        }
                        snackbar?.addCallback(dismissCallback)
                        snackbar?.setAction(
                            removeAdText,
                            SafeClickListener(onAction)
                        )
                        snackbar?.show()
                        // 0x1388 ms is 5000 ms, the same length as the circular countdown.
                        timer.schedule(DismissSnackbarTimerTask(scope), 0x1388L)
                    }

                    // Update next run time
                    try {
                        // Default is 10
                        val nextTimeConfig =
                            KeyValueStore.getStringValue("s_next_show_rm_ad", "10")
                        val now = System.currentTimeMillis()
                        // With the default "10": 10 * 60 * 1000 = 600000 ms, so the next show is
                        // allowed ten minutes from now. A non-numeric value throws, is caught, and
                        // leaves the old timestamp in place.
                        val timeStr = nextTimeConfig!!.toLong() * 60 * 1000 + now
                        KeyValueStore.setLongValue("app_next_show_rm_ad", timeStr)
                        Timber.v("Next ad snackbar show time updated")
                    } catch (e: Exception) {
                        Timber.w(e, "Update ad timer failed")
                    }
                    // Returning here keeps the skip path below from calling onDismiss a second
                    // time.
                    return@launch
                }
            }

            // Reached when the flag is off, the interval has not passed, or the check was skipped
            // or failed.
            withContext(Dispatchers.Main) {
                Timber.v("Skip remove ad snackbar, execute action directly")
                onDismiss()
            }
        }
    }

    /**
     * Adapts onAction to NoDoubleClickListener and runs it from onNoDoubleClick.
     */
    private class SafeClickListener(val onAction: () -> Unit) : NoDoubleClickListener {
        override fun onNoDoubleClick(v: View) {
            onAction()
        }
    }

    private class CountdownTickListener : CircularTimerListener {
        override fun updateDataOnTick(remainingTimeInMs: Long): String {
            // Rounds up to whole seconds for the label: 4200 ms gives 4.2, then 5; 0 ms gives "0".
            val seconds = kotlin.math.ceil(remainingTimeInMs.toFloat() / 1000f).toInt()
            return seconds.toString()
        }

        override fun onTimerFinished() {
            Timber.v("Snackbar progress bar countdown finished")
        }
    }

    /**
     * Runs on the Timer thread and hands the dismissal to the given scope, using that scope's
     * context; a cancelled scope means no dismissal.
     */
    private class DismissSnackbarTimerTask(val scope: CoroutineScope) : TimerTask() {
        override fun run() {
            Timber.v("Dismissing snackbar after timeout")
            scope.launch {
                // Covers a null field and a snackbar that was already dismissed by action or
                // swipe.
                if (snackbar?.isShown != true) return@launch
                snackbar?.dismiss()
            }
        }
    }
}
