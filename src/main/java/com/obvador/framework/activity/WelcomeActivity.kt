/*
 * Shows the splash screen, does one-time upkeep, and then hands off to MainActivity. onCreate
 * closes duplicate launches, starts a main-thread coroutine for cleanup and event reporting, and
 * calls goToMain. goToMain picks one of three paths: the user passes the local check, a remote
 * check runs, or the splash delay is waited out. Every path ends in recordDailyOpen, which updates
 * the open counters, starts MainActivity and finishes this activity. The paths share the
 * goToMainStarted flag and the values kept in AppState and KeyValueStore.
 */
package com.obvador.framework.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.obvador.framework.databinding.ActivityWelcomeBinding
import com.obvador.framework.db.DownloadVideoDao
import com.obvador.framework.worker.MetaInitWorker
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import unnamed.AppState
import unnamed.BaseActivity
import unnamed.ChannelHelper
import unnamed.DeviceIdentity
import unnamed.EventListener
import unnamed.FrameworkData
import unnamed.KeyValueStore
import unnamed.ListenerDispatcher
import unnamed.ListenerRegistry
import unnamed.PackageNameHelper
import unnamed.ParamsHelper
import unnamed.ResultReporter
import unnamed.VersionHelper

class WelcomeActivity : BaseActivity() {
    /**
     * Milliseconds to wait before leaving the splash screen. It is used when there is no remote
     * check URL and when the remote check does not apply.
     */
    private var splashDelayMillis: Long = 2000
    private lateinit var binding: ActivityWelcomeBinding

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Each permission answer goes to a fresh ListenerDispatcher, along with whether the permission
     * was granted.
     */
    @JvmField val resultLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted -> ListenerDispatcher(this, 0).onPermissionResult(granted) }
    private var dialogBuilder: AlertDialog.Builder? = null
    private var exitAppPending: Boolean = false
    // Flag to guard against multiple goToMain() calls
    private var goToMainStarted = false

    override fun createContentView(): View {
        binding = ActivityWelcomeBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Records the daily app-open counters and then opens the main screen. On the first
     * open of a new calendar day the cumulative CN open count is incremented and the
     * same-day counter is reset to 1; later opens of the same day only bump the
     * same-day counter.
     */
    private fun recordDailyOpen() {
        val appSettings = AppState.instance
        val appDayOpen = KeyValueStore.getStringValue("app_open_day", "1970-01-01")
        val date = Date()
        // The day string follows the device's default time zone. The counters therefore reset at
        // local midnight.
        val newDate = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        val nowDay = newDate.format(date)
        // This value is read before the branch, but only the new-day branch uses it. Example: with
        // 5 stored and a new day, it becomes 6 and the same-day counter becomes 1. On the same
        // day, a same-day count of 2 becomes 3.
        val appOpenNumCn: Int = appSettings.getAppOpenNumCn()

        // app今日打开数(每日0点重置)
        if (appDayOpen != nowDay) {
            KeyValueStore.setStringValue("app_open_day", nowDay)
            appSettings.saveInt("app_open_num_cn", appOpenNumCn + 1)
            appSettings.saveInt("app_day_open_num", 1)
        } else {
            val appDayOpenNum: Int = appSettings.getIntValue("app_day_open_num") + 1
            appSettings.saveInt("app_day_open_num", appDayOpenNum)
        }

        EventListener.onAppOpen(FrameworkData.context)
        // This can be called from the IO coroutine in goToMain, so the navigation is posted back
        // to the main thread.
        lifecycleScope.launch(Dispatchers.Main) {
            startActivity(Intent(this@WelcomeActivity, MainActivity::class.java))
            finish()
        }
    }

    /**
     * Leaves the splash screen, at most once per activity instance. When the GP check
     * applies, the remote config is queried first unless the user already qualifies
     * locally; otherwise the splash delay is waited out.
     */
    fun goToMain() {
        if (goToMainStarted) {
            return
        }
        goToMainStarted = true

        val appSettings = AppState.instance

        if (appSettings.shouldSkipGpCheck()) {
            if (!appSettings.isGpCheckPending()) {
                // Users with at least 3 opens and more than 16 coins pass without the remote check
                var userIsReady = false
                try {
                    val appDayOpenCn: Int = appSettings.getAppOpenNumCn()
                    val userVipCoin: Long =
                        KeyValueStore.getLongValue("app_user_auth_coin", 0)
                    // Both limits are strict in different ways. Three opens and 17 coins pass,
                    // while 16 coins fail.
                    if (appDayOpenCn >= 3 && userVipCoin > 16) {
                        userIsReady = true
                    }
                } catch (e: Exception) {
                    userIsReady = false
                }

                if (userIsReady) {
                    appSettings.markGpVerified()
                    recordDailyOpen()
                    return
                }
            }

            // The request below blocks with execute(), so it runs on the IO dispatcher and not on
            // the main thread.
            lifecycleScope.launch(Dispatchers.IO) {
                var url = AppState.splashUrl
                if (url.isNullOrBlank()) {
                    delay(splashDelayMillis)
                    recordDailyOpen()
                    return@launch
                }
                // The check is for "-" anywhere in the URL, and the version code is appended as
                // is. For example, "x-" with version code 12 becomes "x-12".
                if (url.contains("-")) {
                    url += VersionHelper.getVersionCode(FrameworkData.context)
                }
                // callTimeout covers the whole call, so the splash screen waits at most about 5
                // seconds for this request.
                val client = OkHttpClient.Builder()
                    .callTimeout(5, TimeUnit.SECONDS)
                    .build()
                val request = Request.Builder()
                    .url(url)
                    .get()
                    .build()
                var result: String? = null
                try {
                    val response = client.newCall(request).execute()
                    if (response.isSuccessful) {
                        result = response.body?.string()
                    } else {
                        // An error status leaves result null, so the request is handed to the
                        // worker below.
                        ResultReporter.report("false", response.code)
                    }
                } catch (e: Exception) {
                }
                if (result != null) {
                    ResultReporter.report("true", result)
                    // "{}" confirms the check, "[]" flags it
                    if (result == "{}" && appSettings.shouldSkipGpCheck()) {
                        appSettings.markGpVerified()
                    } else if (result.contains("[]")) {
                        KeyValueStore.setIntValue("g_p_check", 1)
                    }
                } else {
                    // No answer: let a worker retry the config request later
                    try {
                        // The worker is given the final URL, with the version code appended if
                        // that was done above.
                        val inputData = Data.Builder()
                            .putString("work_json", url)
                            .build()
                        val workRequest = OneTimeWorkRequest.Builder(MetaInitWorker::class.java)
                            .addTag("metaInitWorker")
                            .setInputData(inputData)
                            .build()
                        // With KEEP, a pending job of the same unique name stays in place and this
                        // request is dropped.
                        WorkManager.getInstance(this@WelcomeActivity)
                            .enqueueUniqueWork("metaInitWorker", ExistingWorkPolicy.KEEP, workRequest)
                    } catch (e: Exception) {
                    }
                    ResultReporter.report("false", "")
                }
                // This runs for every result, so navigation never depends on whether the check
                // succeeded.
                recordDailyOpen()
            }
            return
        }

        // This is the default path when the remote check does not apply: just the splash delay.
        lifecycleScope.launch(Dispatchers.Main) {
            delay(splashDelayMillis)
            recordDailyOpen()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the activity is not the task root, the app is already running in this task, so this
        // copy closes without doing any setup.
        if (!isTaskRoot) {
            finish()
            return
        }
        ParamsHelper.setup(this)
        // binding is assigned only in createContentView, so that must have run by this point.
        binding.version.text = VersionHelper.getVersionName(this)

        // Dispatchers.Main posts this body instead of running it at once, so the goToMain() call
        // at the end of onCreate runs before this block.
        lifecycleScope.launch(Dispatchers.Main) {
            // The nested launch lets the config refresh run on its own, apart from the cleanup
            // below.
            lifecycleScope.launch(Dispatchers.Main) {
                AppState.refreshConfig()
            }
            // Search history and recent videos are cleared once per app version
            val selectSearch = KeyValueStore.getStringValue(
                "currentSearchClear" + VersionHelper.getVersionCode(FrameworkData.context),
                "false"
            )
            // toBoolean() is true only for "true", ignoring case. The "false" default makes the
            // first launch of each version code clear the list and then set the flag.
            if (!selectSearch.toBoolean()) {
                AppState.movieSearchList.clear()
                KeyValueStore.setStringValue(
                    "currentSearchClear" + VersionHelper.getVersionCode(FrameworkData.context),
                    "true"
                )
                KeyValueStore.setStringValue(
                    "movieSearchList",
                    ""
                )
            }
            val lastVideoClear = KeyValueStore.getStringValue(
                "lastVideoClear" + VersionHelper.getVersionCode(FrameworkData.context),
                "false"
            )
            if (!lastVideoClear.toBoolean()) {
                AppState.lastVideoList.clear()
                KeyValueStore.setStringValue(
                    "lastVideoClear" + VersionHelper.getVersionCode(FrameworkData.context),
                    "true"
                )
                KeyValueStore.setStringValue(
                    "lastVideos",
                    ""
                )
            }
            try {
                // This defaults to true, so the first successful run deletes download rows with
                // status -1, 0 or 4. The flag is then set to false so this never runs again.
                val showClearDirty = KeyValueStore.getBooleanValue("clear_dirty_01", true)
                if (showClearDirty) {
                    val downloadVideoList = AppState.daoSession!!.downloadVideoDao.queryBuilder()
                    downloadVideoList.where(DownloadVideoDao.Properties.Status.`in`(-1, 4, 0, 4))
                    downloadVideoList.buildDelete().executeDeleteWithoutDetachingEntities()
                    KeyValueStore.setBooleanValue("clear_dirty_01", false)
                }
            } catch (e: Exception) {
            }
            val earlyEvent = HashMap<String, String>()
            earlyEvent["Device_ID"] = DeviceIdentity.getUniqueDeviceId()
            var videoSourceName = ChannelHelper.getChannelInfo(FrameworkData.context)
            // A null or blank channel is reported as "F".
            if (videoSourceName.isNullOrBlank()) {
                videoSourceName = "F"
            } else {
                videoSourceName = ChannelHelper.getChannelInfo(FrameworkData.context)
            }
            earlyEvent["V0"] = videoSourceName
            earlyEvent["V1"] = VersionHelper.getVersionName(FrameworkData.context)
            earlyEvent["V2"] = VersionHelper.getVersionCode(FrameworkData.context).toString()
            earlyEvent["V3"] = PackageNameHelper.getAppPackageName()
            val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            val currentTime = Date()
            val formattedDate = sdf.format(currentTime)
            earlyEvent["DAY"] = formattedDate
            // The list may be null. Each listener runs inside its own try, so one that throws does
            // not stop the others.
            val host = ListenerRegistry.listeners
            if (host != null) {
                for (listener in host) {
                    try {
                        listener.onEvent("PlAY_VER", earlyEvent)
                    } catch (e: Exception) {
                    }
                }
            }
            // Without a registration day, the device time is set one week ahead
            val appSettings = AppState.instance
            val dateObj = KeyValueStore.getStringValue("device_register_day", "1970-01-01")
            // Both values must still be unset, so this runs only until one of them is recorded.
            if (dateObj.equals("1970-01-01") && appSettings.getDeviceVersionTime() == 0L) {
                // Epoch milliseconds are divided by 1000 to get seconds, then 604800 (7 × 86400)
                // is added before the value is narrowed to Int.
                appSettings.saveDeviceVersion((Date().time / 1000 + 604800).toInt())
            }
        }
        goToMain()
    }

    override fun onResume() {
        super.onResume()
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
