package com.obvador.framework.activity

import android.app.Activity
import timber.log.Timber
import unnamed.RequestHolder
import unnamed.UpdateCheckOptions

/**
 * The main screen's start-up work besides its tabs: settings, ads and the update check.
 * The full-mode (verified) screen set-up is not known from the code; initApp only logs.
 */
object MainPresenter {
    @JvmStatic
    fun initApp(activity: Activity) {
        Timber.d("initApp %s", activity)
    }

    @JvmStatic
    fun loadSettings(activity: Activity) {
        Timber.d("loadSettings %s", activity)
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
