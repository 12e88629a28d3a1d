/*
 * Shared base for player screens built on view binding: it records when a viewing session began
 * and whether playback succeeded, keeps both across recreation through the saved-state bundle, and
 * uses the elapsed time on view teardown to pick at most one prompt dialog. On creation it
 * restores that state, reads a stored config that may initialise a request handler, and enqueues a
 * one-time background job unless a stored timestamp falls on today. Resume and pause bind and
 * unbind the cast service as a pair. Subclasses call its helpers for delayed or repeating
 * callbacks, watch statistics, the settings popup and the notification permission check.
 */
package unnamed

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Base64
import android.widget.CompoundButton
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import androidx.work.BackoffPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkRequest
import com.obvador.framework.db.VideoPlayConfigDao
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.PlayerSettingPopup
import com.obvador.framework.worker.MetaVideoWork
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.observers.DisposableObserver
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Random
import java.util.Timer
import java.util.concurrent.TimeUnit
import timber.log.Timber
import unnamed.GreenDaoHelperKt.findStatisticsVideo
import xyz.doikki.videoplayer.player.VideoView
import unnamed.AppDialogType as DialogType

abstract class BasePlayerFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    /**
     * Created lazily by poseQuestion and reused on later calls; the timer is cancelled in
     * onDestroyView.
     */
    private var heartbeatTask: HeartbeatTask? = null
    private var timer: Timer? = null
    /**
     * Set when the fragment is constructed, then replaced from saved state so a recreated fragment
     * keeps the first session's start time.
     */
    private var mStartTime: Long = Date().time
    /**
     * Decides in onDestroyView whether the session length is now minus the start time or zero.
     */
    var playSuccess: Boolean = false
    /**
     * One of the conditions that lets the coin-low dialog appear on teardown; it is saved and
     * restored along with the start time.
     */
    var ductCoin: Boolean = false

    var mEndTime = Date().time
    /**
     * Holds only the pending delayExecution subscription, which is cleared before each new delay
     * and in onDestroyView.
     */
    private var compositeDisposable = CompositeDisposable()

    /**
     * Registered as a property initialiser because activity-result launchers must be registered
     * before the fragment is created; results go to the default callback, not back to
     * checkNotificationPermission.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(), PermissionResultCallback.DEFAULT)

    /**
     * The user leaves the detail screen (MovieDetailActivity posts UserLeaveHintEvent): a playing
     * player goes on in the floating window, where the app may draw over other apps.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserLeaveHint(event: UserLeaveHintEvent) {
        // Returns quietly once the view is gone or has no player with this id.
        val player = view?.findViewById<VideoView>(R.id.detail_player) ?: return
        // The floating window is opened only while the player is playing and the overlay
        // permission is held; otherwise nothing happens.
        if (player.isPlaying && Settings.canDrawOverlays(requireContext())) {
            PipManager.getInstance().startFloatWindow(requireContext(), player)
        }
    }

    /**
     * Runs f on the Timer's background thread at once and then every second milliseconds (60000 by
     * default, one minute), wrapped in a HeartbeatTask that also receives this fragment.
     */
    fun poseQuestion(f: () -> Unit, second: Long = 60000L) {
        if (timer == null) {
            timer = Timer()
        }
        if (heartbeatTask == null) {
            heartbeatTask = HeartbeatTask(this, f)
        }

        timer?.schedule(heartbeatTask!!, 0L, second)
    }

    /**
     * Final, so subclasses cannot skip the state restore, the config read or the background job
     * enqueue.
     */
    final override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Each key is checked before it is read, so a missing key leaves the value set at
            // construction.
            savedInstanceState?.let {
                if (it.containsKey("f_start_time")) {
                    mStartTime = it.getLong("f_start_time")
                }
                if (it.containsKey("f_play_success")) {
                    playSuccess = it.getBoolean("f_play_success")
                }
                if (it.containsKey("f_duct_coin")) {
                    ductCoin = it.getBoolean("f_duct_coin")
                }
            }
        } catch (_: Exception) {
            Timber.e("get error")
        }

        initPlayerSdk()

        val context = requireContext()
        // True only when the stored "ck_day_time" is today; a read failure counts as not today, so
        // the job below is still enqueued.
        val daySpan =
            try {
                val lastDayPlaySpan =
                    KeyValueStore.getLongValue("ck_day_time", 0)
                DateHelper.isToday(lastDayPlaySpan)
            } catch (e: Exception) {
                Timber.e("get error")
                false
            }
        if (!daySpan) {
            // Retries use linear backoff starting at WorkManager's minimum backoff delay; this
            // code never writes the day key, so each onCreate enqueues again until something else
            // records today.
            val workerRequest =
                OneTimeWorkRequest.Builder(MetaVideoWork::class.java)
                    .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                    .build()
            context.let {
                WorkManager.getInstance(it).enqueue(workerRequest)
            }
        }
    }

    /**
     * Reads the VideoPlayConfig row with id 1, Base64-decodes its config, further decodes it and
     * parses it as JSON, then reads fields under encoded key names. RequestHolder.handler is
     * initialised only when the boolean field is true and the app channel is null or blank. A
     * missing row, a missing key or a value of another type (the `as Int` and `as Boolean` casts
     * throw) is logged and leaves the handler uninitialised.
     */
    private fun initPlayerSdk() {
        var handleForceUpdate = false
        try {
            var appInfo: VideoPlayConfig? = null
            try {
                // The inner try leaves appInfo null when the query fails, so the config is simply
                // skipped.
                appInfo =
                    AppState.daoSession!!.videoPlayConfigDao
                        .queryBuilder()
                        .where(VideoPlayConfigDao.Properties.Id.eq(1))
                        .build()
                        .unique()
            } catch (e2: Exception) {
                Timber.e("get error")
            }
            if (appInfo != null) {
                val config: String =
                    String(Base64Util.decode(appInfo.config), Charsets.UTF_8)
                        .decodeString()
                val jsonObject = JSONObject(config)
                val isForceUpdate =
                    jsonObject[String(Base64Util.decode(FrameworkData.m[4]), Charsets.UTF_8)
                        .decodeString()] as Int
                val isNone = isNone()
                val currentUpdateChannel = jsonObject[String(
                    Base64.decode("NjEgNkMgNkMgNTUgNzAgNjQgNjEgNzQgNjUg".toByteArray(), Base64.DEFAULT),
                    Charsets.UTF_8
                )
                    .decodeString()] as Boolean
                if (currentUpdateChannel) {
                    val channel = getChannel(FrameworkData.context)
                    handleForceUpdate = channel.isNullOrBlank()
                }
            }
        } catch (e: Exception) {
            Timber.e("get error")
        }
        if (handleForceUpdate) {
            RequestHolder.handler.init()
        }
    }

    /**
     * @param sourceId 影片ID
     * @param seeTime  本次观看时长
     */
    fun saveWatchRecord(sourceId: Long, seeTime: Long) {
        // Zero or negative durations are ignored, so no row is written and no event is posted.
        if (seeTime > 0) {
            try {
                val date = Date()
                // A fixed locale makes the "yyyy-MM-dd" day key the same string whatever the
                // device locale, so lookups by day match earlier saves.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val dateFormatDay = dateFormat.format(date)
                val v = findStatisticsVideo(dateFormatDay, sourceId)
                val data: StatisticsVideo
                // A new row starts at num 1; an existing row with num 2 and seeTime 300, given
                // seeTime 120, becomes num 3 and seeTime 420.
                if (v == null) {
                    data = StatisticsVideo()
                    data.day = dateFormatDay
                    data.sourceId = sourceId
                    data.fStatus = DEFAULT_VALUE
                    data.wStatus = DEFAULT_VALUE
                    data.num = 1L
                    data.seeTime = seeTime
                } else {
                    data = v
                    // A stored null duration counts as 0 before adding.
                    if (data.seeTime == null) {
                        data.seeTime = 0L
                    }
                    data.num = data.num + 1
                    data.seeTime = data.seeTime + seeTime
                }
                saveStatistic(data)
            } catch (e: Exception) {
                Timber.e("get error")
            }
            // Posted after the catch, so listeners are notified even if the save failed.
            EventBus.getDefault().post(WatchTimeEvent())
        }
    }

    @SuppressLint("AutoDispose")
    fun delayExecution(str: () -> Unit, second: Long?) {
        // Clearing first cancels any earlier pending delay, so only the latest call's callback
        // fires.
        compositeDisposable.clear()
        // An empty Observable never emits and completes at once; delay shifts that completion by
        // second seconds, and onComplete then runs str on the main thread. A null second throws at
        // the call.
        compositeDisposable.add(
            Observable.empty<String>()
                .delay(second!!, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(
                    object : DisposableObserver<String>() {
                        override fun onNext(t: String) {
                            Timber.e(t)
                        }

                        // str also runs on error, so the callback fires whether the delay
                        // completes or fails.
                        override fun onError(throwable: Throwable) {
                            str()
                            Timber.e("Error - $throwable")
                        }

                        override fun onComplete() {
                            str()
                        }
                    },
                ),
        )
    }

    /**
     * 播放提示小tip
     */
    fun getRandomTips(): String {
        // nextInt(size) yields 0 to size-1; an empty tips array makes it throw
        // IllegalArgumentException.
        val tp =
            FrameworkData.context
                .resources
                .getStringArray(R.array.play_tips)
        var index = Random().nextInt(tp.size)
        if (index >= tp.size) {
            index = 0
        }
        val builder = StringBuilder()
        builder.append(FrameworkData.context.getString(R.string.fh_need_to_know_more))
            .append(tp[index])

        return builder.toString()
    }

    fun showPlaySetting(
         switchListener: CompoundButton.OnCheckedChangeListener,
         playSettings: PlayerSettingCallback,
         closeClickListener: NoDoubleClickListener
    ) {
        // Launched in lifecycleScope, so it is cancelled if the fragment's lifecycle ends first;
        // the popup slides in from the right and closes on an outside touch.
        lifecycleScope.launch {
            XPopup.Builder(requireContext())
                .popupPosition(PopupPosition.Right)
                .hasShadowBg(true)
                .dismissOnTouchOutside(true)
                .asCustom(
                    PlayerSettingPopup(
                        requireActivity(),
                        switchListener,
                        playSettings,
                        closeClickListener
                    )
                )
                .show()
        }
    }

    /**
     * Unbinding here pairs with binding in onResume, so the cast service stays bound only while
     * the fragment is resumed.
     */
    override fun onPause() {
        super.onPause()
        try {
            DLNACastSdk.instance.unbindCastService(FrameworkData.context)
        } catch (e: Exception) {
            Timber.e("get error")
        }
    }

    override fun onResume() {
        super.onResume()
        try {
            DLNACastSdk.instance.bindCastService(FrameworkData.context)
        } catch (e: Exception) {
            Timber.e("get error")
        }
    }

    /**
     * Cancelling the timer and clearing disposables stops poseQuestion tasks and pending delay
     * callbacks from running against a torn-down view.
     */
    override fun onDestroyView() {
        timer?.cancel()
        compositeDisposable.clear()

        // Without a successful play the duration comes out as zero, so no dialog is considered.
        mEndTime = if (playSuccess) {
            Date().time
        } else {
            mStartTime
        }
        val mDurTime = mEndTime - mStartTime

        //分享评价弹框显示
        if (mDurTime > 600000) {
            // The first matching branch wins, so at most one of love-us, coin-low or app-review is
            // shown, in that order of priority.
            when {
                AppState.isLoveUs(true) && AppState.isNotNewUser() && AppState.canShowDialog(DialogType.LOVE_US) -> {
                    AppState.handleEvent(LoveUsDialog())
                }
                AppState.isNotNewUser() && !AppState.isDialogShownToday("app_coin_low") &&
                    (ductCoin || AppState.instance.getDeviceCount() <= 150000 || AppState.currentDialogType == 3) -> {
                    AppState.handleEvent(CoinLowDialog())
                }
                AppState.canShowDialog(DialogType.APP_REVIEW) -> {
                    AppState.handleEvent(AppReviewDialog())
                    // Only this branch records its dialog as shown here.
                    AppState.markDialogShown("app_review_dialog")
                }
            }
        }

        Timber.e("get error")
        super.onDestroyView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The same keys are read back in onCreate.
        outState.putLong("f_start_time", mStartTime)
        outState.putBoolean("f_play_success", playSuccess)
        outState.putBoolean("f_duct_coin", ductCoin)
    }

    /**
     * 检测并申请通知权限
     */
    fun checkNotificationPermission(f: () -> Unit) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.POST_NOTIFICATIONS)

            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.POST_NOTIFICATIONS,
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                f()
                // 已授予权限
            } else if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                f()
            } else {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                f()
            }
        } else {
            val notificationManagerCompat = NotificationManagerCompat.from(requireActivity())
            if (!notificationManagerCompat.areNotificationsEnabled()) {
                val context: Context = requireActivity()
                // Opens the app's notification settings, falling back to the app details page
                try {
                    // The intent carries both the standard package extra and alternative package
                    // and uid extras; if no activity handles it, startActivity throws and the
                    // catch opens the app details page.
                    val intent = Intent()
                    intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                    intent.putExtra("android.provider.extra.APP_PACKAGE", context.packageName)
                    intent.putExtra("android.provider.extra.CHANNEL_ID", context.applicationInfo.uid)
                    intent.putExtra("app_package", context.packageName)
                    intent.putExtra("app_uid", context.applicationInfo.uid)
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.printStackTrace()
                    val intent = Intent()
                    intent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
                    intent.data = Uri.fromParts("package", context.packageName, null)
                    context.startActivity(intent)
                }
            }

            f()
        }
    }

    fun processSelectedMedias(firstContent: Video, medias: List<Media>) {
        // The popup is shown inside lifecycleScope, so it is dropped if the fragment's lifecycle
        // ends before the coroutine runs.
        lifecycleScope.launch {
            HdPlayPopupLauncher(
                medias,
                this@BasePlayerFragment,
                firstContent,
            ).show()
        }
    }

    companion object {
        /**
         * Initial fStatus and wStatus for a new statistics row in saveWatchRecord.
         */
        const val DEFAULT_VALUE = 0
    }
}
