/*
 * Hosts the app's main tabbed screen. onCreate either builds the tab pager itself, with two or
 * three tabs depending on a pending check in AppState, or hands setup to MainPresenter.initApp on
 * an IO coroutine. It then starts consent, settings, ads and update checks, queues a delayed
 * background worker, and offers any URLs found in an incoming VIEW or SEND intent. EventBus
 * subscribers, registered in onCreate and removed in onDestroy, update tab badges, show a dialog
 * or restart through WelcomeActivity. onResume refreshes the unread badge, and back must be
 * pressed twice within two seconds to exit.
 */
package com.obvador.framework.activity

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import cn.bingoogolapple.badgeview.BGABadgeLinearLayout
import com.obvador.framework.R
import com.obvador.framework.databinding.ActivityMainBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.worker.MetaInfoWorker
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.lxj.xpopup.XPopup
import com.sunfusheng.marqueeview.MarqueeView
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import java.util.regex.Matcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.AppState
import unnamed.AppUtilities
import unnamed.BaseFragmentActivity
import unnamed.CallbackDispatcher
import unnamed.ConsentCallback
import unnamed.DialogCheckTask
import unnamed.DialogShowEvent
import unnamed.MessageCountEvent
import unnamed.PagerAdapter
import unnamed.RebootEvent
import unnamed.ResourceCleaner
import unnamed.ScreenHelper
import unnamed.SettingUpTask
import unnamed.ShortPagerAdapter
import unnamed.TabPageChangeCallback
import unnamed.ToastHelper
import unnamed.ViewSelectListener
import unnamed.UpdateWebNavEvent
import unnamed.GreenDaoHelperKt.countUnreadNotices

class MainActivity : BaseFragmentActivity(), NoDoubleClickListener {
    /**
     * Time of the last back press that showed the exit hint; starting at 0 means the first press
     * always shows the hint.
     */
    private  var lastBackPressTime: Long = 0

    private val youguoEnabled = AppUtilities.appBaseConfig.hasYouguo
    private var unusedFlag:Boolean = false
    companion object {
        /**
         * Tab position whose label fills the title bar at startup.
         */
        const val initialIndex = 0
    }
    /**
     * Set to ShortPagerAdapter or PagerAdapter in onCreate; its page count decides tabCount, which
     * must not exceed the sizes of texts and iconRes there.
     */
    private var fragmentAdapter: FragmentStateAdapter? = null

    /**
     * Only when true do onStart and onStop start or stop the marquee flipping.
     */
    private var hasMarquee = false
    private var marqueeView: MarqueeView<String>? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    /**
     * True between onStart and onStop.
     */
    private var isStarted = false

    /**
     * Assigned in inflateContentView; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityMainBinding

    override fun inflateContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    /**
     * Collects every substring matched by Android's Patterns.WEB_URL in order of appearance,
     * keeping duplicates; returns an empty list when nothing matches. Example: "see a.com and
     * b.org" gives ["a.com", "b.org"].
     */
    fun extractUrls(text: String): List<String> {
        val urls: MutableList<String> = ArrayList()
        val matcher: Matcher = Patterns.WEB_URL.matcher(text)
        while (matcher.find()) {
            val url = matcher.group()
            urls.add(url)
        }
        return urls
    }

    /**
     * Converts dp to pixels by multiplying by density and adding 0.5f before truncating. At
     * density 2.0, 65 dp becomes (130 + 0.5).toInt() = 130 px. True shows the search bar with
     * margins of 65 and 105 dp; false hides it with 25 and 80 dp. Both casts require the views to
     * sit in a FrameLayout.
     */
    fun updateLayoutMargins(isTrue: Boolean) {
        val layoutParamsContent = binding.mainLayout.layoutParams as FrameLayout.LayoutParams
        val layoutParamsMeLy = binding.meLy.layoutParams as FrameLayout.LayoutParams
        if(isTrue){
            binding.searchLy.visibility = View.VISIBLE
            val contentTopMargin = (65 * resources.displayMetrics.density + 0.5f).toInt()
            layoutParamsContent.topMargin = contentTopMargin
            binding.mainLayout.layoutParams = layoutParamsContent
            val meLayoutTopMargin = (105 * resources.displayMetrics.density + 0.5f).toInt()
            layoutParamsMeLy.topMargin = meLayoutTopMargin
            binding.meLy.layoutParams = layoutParamsMeLy
        }else{
            binding.searchLy.visibility = View.GONE
            val contentTopMargin = (25 * resources.displayMetrics.density + 0.5f).toInt()
            layoutParamsContent.topMargin = contentTopMargin
            binding.mainLayout.layoutParams = layoutParamsContent
            val meLayoutTopMargin = (80 * resources.displayMetrics.density + 0.5f).toInt()
            layoutParamsMeLy.topMargin = meLayoutTopMargin
            binding.meLy.layoutParams = layoutParamsMeLy
        }
    }

    /**
     * Presses more than 2000 ms apart only show the hint and reset the timer. Presses at 10000 and
     * 11500 ms differ by 1500, so the second one finishes every activity in AppState.activityStack
     * and ends the process.
     */
    override fun onBackPressed() {
        val currentTime = System.currentTimeMillis()
        if (currentTime - lastBackPressTime > 2000) {
            AppUtilities.showResourceToast(R.string.main_tips)
            lastBackPressTime = currentTime
        } else {
            try {
                AppState.activityStack.forEach { activity ->
                    activity.finish()
                }
                System.exit(0)
            } catch (e: Exception) {
                System.exit(0)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ScreenHelper.apply(this)
        EventBus.getDefault().register(this)
        // When this check holds, the tabs are built here on the main thread; otherwise
        // MainPresenter.initApp sets up the screen on an IO coroutine.
        if (AppState.instance.shouldSkipGpCheck()) {
            val isPending = AppState.instance.isGpCheckPending()
            // The pending case drops the middle communicate tab; icon order must line up with the
            // labels in texts.
            val iconRes = if (isPending) {
                arrayOf(
                    R.drawable.nav_index_icon,
                    R.drawable.nav_me_icon
                )
            } else {
                arrayOf(
                    R.drawable.nav_index_icon,
                    R.drawable.nav_communicate_icon,
                    R.drawable.nav_me_icon
                )
            }
            val texts = mutableListOf<String>()
            // The final tab label is the last entry of R.array.tabs, so an empty array would
            // throw.
            val originalTexts = resources.getStringArray(R.array.tabs).toList()
            texts.add(AppUtilities.context.getString(R.string.index_zixun))
            if(!AppState.instance.isGpCheckPending()){
                texts.add(AppUtilities.context.getString(R.string.url))
            }
            texts.add(originalTexts[originalTexts.size - 1])
            // The adapter, labels, icons and offscreen limit all depend on the same pending check,
            // so they stay consistent only if its answer does not change during this block.
            fragmentAdapter =  if(AppState.instance.isGpCheckPending())
                ShortPagerAdapter(this)
            else
                PagerAdapter(this)
            binding.viewpager.adapter = fragmentAdapter
            // Swiping is disabled; pages change only through tab selection.
            binding.viewpager.isUserInputEnabled = false
            binding.viewpager.offscreenPageLimit = if(AppState.instance.isGpCheckPending()) 2 else 3
            // The mediator is created once, and its empty configuration lambda leaves labels to
            // the custom views set in the loop below.
            if(tabLayoutMediator == null)
                tabLayoutMediator = TabLayoutMediator(
                    binding.tab,
                    binding.viewpager
                ) { _, _ -> }
            tabLayoutMediator?.attach()
            binding.viewpager.registerOnPageChangeCallback(
                TabPageChangeCallback(
                    this@MainActivity,
                    texts
                )
            )
            // tabCount comes from the adapter through the attached mediator; tab i reads texts[i]
            // and iconRes[i].
            for (i in 0 until binding.tab.tabCount) {
                binding.tab.getTabAt(i)?.setCustomView(R.layout.tab_item)
                val textView: TextView? =
                    binding.tab.getTabAt(i)?.customView?.findViewById(R.id.tv_tab)
                val imageView: ImageView? =
                    binding.tab.getTabAt(i)?.customView?.findViewById(R.id.iv_tab)
                textView?.text = texts[i]
                imageView?.setImageResource(iconRes[i])
            }
            binding.titleTv.text = texts[initialIndex]
            updateLayoutMargins(true)
            marqueeView = findViewById(R.id.marqueeView)
            binding.searchBtn.setOnClickListener(this)
        }else
            lifecycleScope.launch(Dispatchers.IO) {
                MainPresenter.initApp(this@MainActivity)
            }
        // SettingUpTask runs once after 1500 ms on a non-daemon timer thread, not the main thread.
        Timer("SettingUp", false).schedule(SettingUpTask(), 1500L)
        try {
            // Consent results go to ConsentCallback; the failure listener is empty, and exceptions
            // thrown while requesting are caught and ignored.
            val consentParams = ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .build()
            consentInformation = UserMessagingPlatform.getConsentInformation(this)
            consentInformation.consentStatus
            consentInformation.requestConsentInfoUpdate(
                this,
                consentParams,
                ConsentCallback(this, 0)
            ) { }
        }catch (e: Exception){
        }
        lifecycleScope.launch {
            MainPresenter.loadSettings(this@MainActivity)
        }
        lifecycleScope.launch(Dispatchers.IO) {
            MainPresenter.refreshAds(this@MainActivity)
        }
        // The worker runs once at least one minute later, needs battery and storage that are not
        // low, and accepts any network state. WorkManager raises the 1 ms linear backoff to its
        // own minimum.
        WorkManager.getInstance(AppUtilities.context).enqueue(        OneTimeWorkRequestBuilder<MetaInfoWorker>()
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1, TimeUnit.MILLISECONDS)
            .addTag("addUploadUserActionWork")
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                    .setRequiresBatteryNotLow(true)
                    .setRequiresStorageNotLow(true)
                    .build()
            )
            .setInitialDelay(1, TimeUnit.MINUTES)
            .build())
        lifecycleScope.launch(Dispatchers.IO) {
            MainPresenter.checkUpdate(this@MainActivity)
        }
        // Shared links: everything above has already run, so the early returns below only skip the
        // URL chooser.
        when (intent?.action) {
            Intent.ACTION_VIEW -> {
                // A VIEW intent without data ends onCreate here.
                val uri: Uri = getIntent().data ?: return
                val intentData = uri.toString()
                val urls: List<String> = extractUrls(intentData)
                if (urls.isNotEmpty()) {
                    XPopup.Builder(this).asCenterList(
                        AppUtilities.context.getString(R.string.Choose_url),
                        urls.toTypedArray(),
                        ViewSelectListener(
                            this,
                            1
                        )
                    ).show()
                }
            }
            Intent.ACTION_SEND -> {
                // Only plain-text shares are scanned; any URLs found are offered in a centered
                // list for the user to pick from.
                if ("text/plain" == getIntent().type) {
                    getIntent().getStringExtra(Intent.EXTRA_TEXT)?.let { content ->
                        val urls: List<String> =
                            extractUrls(content)
                        if (urls.isNotEmpty()) {
                            XPopup.Builder(this).asCenterList(
                                AppUtilities.context.getString(R.string.Choose_url),
                                urls.toTypedArray(),
                                CallbackDispatcher(
                                    this,
                                    0
                                )
                            ).show()
                        }
                        return
                    }
                }
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun showTodaySign() {
        // The coroutine object is cast to a suspend block and launched on lifecycleScope, so it is
        // cancelled when the activity is destroyed.
        lifecycleScope.launch(block = ShowTodaySignCoroutine(this, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit)
    }

    private lateinit var consentInformation: ConsentInformation

    /**
     * Unregistering before super.onDestroy keeps EventBus from delivering events during teardown.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        ResourceCleaner.release()
    }

    /**
     * Counts unread notices on IO, then switches to Main to update the badge on the last tab. A
     * count of 3 shows "3", and 0 hides the badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageCountEvent(event: MessageCountEvent) {
        try {
            lifecycleScope.launch(Dispatchers.IO) {
                val allCount = countUnreadNotices()
                withContext(Dispatchers.Main) {
                    val messageBadge = binding.tab
                        .getTabAt(binding.tab.tabCount - 1)
                        ?.customView
                        ?.findViewById<BGABadgeLinearLayout>(R.id.group)
                    if (allCount > 0)
                        messageBadge?.showTextBadge(allCount.toString())
                    else
                        messageBadge?.hiddenBadge()
                }
            }
        } catch (ex: Exception) {
            ex.message
        }
    }

    /**
     * Reached through NoDoubleClickListener; only the search button is handled.
     */
    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.search_btn -> {
                ToastHelper.show(AppUtilities.context.getString(R.string.search))
                startActivity(Intent(this@MainActivity, SearchSuggestActivity::class.java))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Recounts unread notices on every resume so the badge matches after returning from other
        // screens.
        onMessageCountEvent(MessageCountEvent())
        // Each resume creates a new timer that runs DialogCheckTask once after 1000 ms.
        Timer("checkDialog", false).schedule(DialogCheckTask(this), 1000L)
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        if (hasMarquee)
            marqueeView?.startFlipping()
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
        if (hasMarquee)
            marqueeView?.stopFlipping()
    }

    /**
     * With two tabs the badge goes on tab 0; otherwise it goes on the last tab, so three tabs give
     * index 2. The "*" marks new content without a count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWebNavEvent(event: UpdateWebNavEvent) {
        try {
            val cuIndex =
                if (binding.tab.tabCount == 2) initialIndex
                else binding.tab.tabCount - 1
            val messageBadge = binding.tab
                .getTabAt(cuIndex)
                ?.customView
                ?.findViewById<BGABadgeLinearLayout>(R.id.group)
            messageBadge?.showTextBadge("*")
        } catch (ex: Exception) {
            ex.message
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun metaDialogShowEvent(event: DialogShowEvent) {
        lifecycleScope.launch {
            showDialog(this@MainActivity)
        }
    }

    /**
     * Shows a toast, then after 1200 ms on a timer thread starts WelcomeActivity with CLEAR_TOP
     * and finishes this activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun reboot(event: RebootEvent) {
        lifecycleScope.launch {
            AppUtilities.showShortResourceToast(R.string.version_updated_restart)
            Timer().schedule(object : TimerTask() {
                override fun run() {
                    val context: Context = this@MainActivity
                    val restarter = Intent(context, WelcomeActivity::class.java)
                    restarter.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                    context.startActivity(restarter)
                    finish()
                }
            }, 1200)
        }
    }
}
