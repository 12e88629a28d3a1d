package com.obvador.framework.activity

import android.app.Activity
import androidx.lifecycle.lifecycleScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.Request
import timber.log.Timber
import unnamed.AppState
import unnamed.ConfigItem
import unnamed.ConfigParser
import unnamed.RetrofitFactory
import unnamed.RequestHolder
import unnamed.UpdateCheckOptions

/**
 * The main screen's start-up work besides its tabs: the remote config list, ads and the update check.
 * The full-mode (verified) screen set-up is not known from the code; initApp only logs.
 */
object MainPresenter {
    @JvmStatic
    fun initApp(activity: Activity) {
        Timber.d("initApp %s", activity)
    }

    /** Fetches the remote config list (AppState.configUrl) and applies it through ConfigParser. */
    @JvmStatic
    fun loadSettings(activity: Activity) {
        val main = activity as? MainActivity ?: return
        main.lifecycleScope.launch(Dispatchers.IO) {
            val items: List<ConfigItem> = try {
                RetrofitFactory.defaultConfig.newCall(Request.Builder().url(AppState.instance.configUrl).build())
                    .execute().use { response ->
                        if (!response.isSuccessful) return@launch
                        Gson().fromJson(response.body!!.string(), object : TypeToken<List<ConfigItem>>() {}.type)
                    }
            } catch (e: Exception) {
                Timber.d(e, "config list not loaded")
                return@launch
            }
            @Suppress("UNCHECKED_CAST")
            (ConfigParser(items, main, null) as suspend CoroutineScope.() -> Unit).invoke(this)
        }
    }

    @JvmStatic
    fun refreshAds(activity: Activity) {
        Timber.d("refreshAds %s", activity)
    }

    /** A silent (not user-initiated) update check through the app's RequestHandler. */
    @JvmStatic
    fun checkUpdate(activity: Activity) {
        RequestHolder.handler?.checkForUpdate(UpdateCheckOptions(false))
    }
}

/** Shows the main screen's pending dialog; none is known from the code. */
fun showDialog(activity: Activity) {
    Timber.d("showDialog %s", activity)
}
