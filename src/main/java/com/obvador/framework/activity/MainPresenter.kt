/*
 * Start-up steps for the main activity. initApp builds the tabbed pager, loadSettings downloads
 * and applies a JSON config list, refreshAds only logs, and checkUpdate asks the shared request
 * handler for a silent update check. initApp and loadSettings return at once unless the activity
 * is a MainActivity. initApp must be called from a coroutine because it moves to the main
 * dispatcher itself, while loadSettings starts its own coroutine in the activity's lifecycle
 * scope, which is cancelled with the activity. The top-level showDialog opens today's sign-in
 * popup for a MainActivity.
 */
package com.obvador.framework.activity

import android.app.Activity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.obvador.framework.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.Request
import timber.log.Timber
import unnamed.AppState
import unnamed.ConfigItem
import unnamed.ConfigParser
import unnamed.MineFragment
import unnamed.MovieHomeFragment
import unnamed.RetrofitFactory
import unnamed.RequestHolder
import unnamed.SportScheduleFragment
import unnamed.TabPageChangeCallback
import unnamed.UpdateCheckOptions
import unnamed.WebNavFragment
import unnamed.ZhiBoFragment

/**
 * The main screen's start-up work: the full-mode (verified) tabs, the remote config list, ads and the update check.
 */
object MainPresenter {
    /**
     * Builds the verified main screen as the watch branch builds its own: one tab per entry of R.array.tabs
     * (home, sports schedule, live list, web nav, me; the live label also names the live sources), on the main thread.
     */
    @JvmStatic
    suspend fun initApp(activity: Activity) {
        // Any other activity type makes the call a no-op.
        val main = activity as? MainActivity ?: return
        val texts = main.resources.getStringArray(R.array.tabs).toList()
        // Kept in step with texts: the tab loop reads iconRes[i] for every tab, so R.array.tabs
        // must have at most five entries or the loop throws ArrayIndexOutOfBoundsException.
        val iconRes = arrayOf(
            R.drawable.nav_index_icon,
            R.drawable.nav_sport_icon,
            R.drawable.nav_live_icon,
            R.drawable.nav_communicate_icon,
            R.drawable.nav_me_icon
        )
        withContext(Dispatchers.Main) {
            val viewpager = main.findViewById<ViewPager2>(R.id.viewpager)
            val tab = main.findViewById<TabLayout>(R.id.tab)
            viewpager.adapter = object : FragmentStateAdapter(main) {
                // The page count comes from the string array; positions 4 and higher all get
                // MineFragment.
                override fun getItemCount(): Int = texts.size

                override fun createFragment(position: Int): Fragment = when (position) {
                    0 -> MovieHomeFragment()
                    1 -> SportScheduleFragment()
                    2 -> ZhiBoFragment()
                    3 -> WebNavFragment()
                    else -> MineFragment()
                }
            }
            // Swiping is off, so pages change only through the tabs.
            viewpager.isUserInputEnabled = false
            // A limit equal to the page count keeps every page alive, so switching tabs does not
            // recreate fragments.
            viewpager.offscreenPageLimit = texts.size
            // The mediator creates one tab per page; the empty configure block leaves them bare,
            // which is why the loop below gives each a custom view.
            TabLayoutMediator(tab, viewpager) { _, _ -> }.attach()
            viewpager.registerOnPageChangeCallback(TabPageChangeCallback(main, texts))
            for (i in 0 until tab.tabCount) {
                tab.getTabAt(i)?.setCustomView(R.layout.tab_item)
                tab.getTabAt(i)?.customView?.findViewById<TextView>(R.id.tv_tab)?.text = texts[i]
                tab.getTabAt(i)?.customView?.findViewById<ImageView>(R.id.iv_tab)?.setImageResource(iconRes[i])
            }
            // MainActivity.initialIndex must be a valid index into texts or this throws.
            main.findViewById<TextView>(R.id.title_tv).text = texts[MainActivity.initialIndex]
            main.updateLayoutMargins(true)
            main.findViewById<View>(R.id.search_btn).setOnClickListener(main)
        }
    }

    /** Fetches the remote config list (AppState.configUrl) and applies it through ConfigParser. */
    @JvmStatic
    fun loadSettings(activity: Activity) {
        val main = activity as? MainActivity ?: return
        main.lifecycleScope.launch(Dispatchers.IO) {
            val items: List<ConfigItem> = try {
                // The call blocks, which is why it runs on Dispatchers.IO; use closes the response
                // on every path, and a non-2xx status ends the coroutine without applying
                // anything.
                RetrofitFactory.defaultConfig.newCall(Request.Builder().url(AppState.instance.configUrl).build())
                    .execute().use { response ->
                        if (!response.isSuccessful) return@launch
                        // A null body or malformed JSON throws here and is caught below, so the
                        // config stays as it was.
                        Gson().fromJson(response.body!!.string(), object : TypeToken<List<ConfigItem>>() {}.type)
                    }
            } catch (e: Exception) {
                Timber.d(e, "config list not loaded")
                return@launch
            }
            // ConfigParser is cast to a suspend function on CoroutineScope and invoked with this
            // coroutine's scope, so it runs inside the same launch on the IO dispatcher.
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
        // A null handler skips the check; false marks it as not user-initiated.
        RequestHolder.handler?.checkForUpdate(UpdateCheckOptions(false))
    }
}

/** Shows the main screen's pending dialog: today's sign-in popup until the user has signed in today. */
fun showDialog(activity: Activity) {
    Timber.d("showDialog %s", activity)
    // Callers that are not a MainActivity get only the log line.
    if (activity is MainActivity && !AppState.instance.isSignedToday()) activity.showTodaySign()
}
