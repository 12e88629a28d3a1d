/*
 * Shows web navigation entries grouped under headings in a list, with an optional ad row and
 * buttons that open other screens. onViewCreated registers with EventBus, sets up the adapter and
 * its binders, wires the clicks and the search field, calls readData, and enqueues a unique
 * background update work. readData reads the entries on an IO coroutine from the database, or from
 * a bundled json asset when the database has none, groups them by group name and adds the groups
 * to the adapter on the main thread. An UpdateWebNavEvent rebuilds the list, and onResume may show
 * a one-time guide popup before starting a refresh.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.lifecycleScope
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.obvador.framework.R
import com.obvador.framework.activity.CommonFragmentActivity
import com.obvador.framework.databinding.FragmentWebNavBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.WebGuidePopup
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.obvador.framework.worker.MetaNavUpdateWorker
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.PopupInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.util.ArrayList
import java.util.HashMap

class WebNavFragment : LazyLoadFragment<FragmentWebNavBinding>(), NoDoubleClickListener {
    /**
     * Built by readData on an IO coroutine and handed to the adapter on the main thread; cleared
     * before each rebuild.
     */
    val groups = ArrayList<NavGroup>()
    lateinit var mAdapter: BinderAdapter
    lateinit var mLayoutManager: LinearLayoutManagerWrapper

    override fun onDestroyView() {
        // Matches the registration in onViewCreated, so bus events stop reaching this fragment
        // once its view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun loadData() {

    }

    override fun onNoDoubleClick(v: View?) {
        // A null view or an unmatched id does nothing; fav and history open the same activity and
        // differ only in the "type" extra, 20 or 21.
        when (v?.id) {
            R.id.download -> {
                val context = requireContext()
                CommonFragmentActivity.LAUNCHER.startType6(context)
            }

            R.id.fav -> {
                val context = requireContext()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                intent.putExtra("type", 20)
                context.startActivity(intent)
            }

            R.id.history -> {
                val context = requireContext()
                val intent = Intent(context, CommonFragmentActivity::class.java)
                intent.putExtra("type", 21)
                context.startActivity(intent)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The guide popup and the refresh run only while the fragment is visible.
        if (isVisible) {
            val gpActive = AppState.instance

            if (!gpActive.isGpCheckPending()) {
                val setup = AppState.instance

                if (!setup.isSetupDone("guide_web_d")) {
                    val context = requireContext()
                    val popupInfo = PopupInfo()
                    popupInfo.hasBlurBg = true
                    popupInfo.isDestroyOnDismiss = true
                    val builder: BasePopupView = WebGuidePopup(context, AppState.instance.getGuideItems())
                    builder.popupInfo = popupInfo
                    builder.show()
                    // Marked right after showing, so later resumes skip the popup even if the user
                    // never finishes the guide.
                    setup.markSetupDone("guide_web_d")
                }
            }

            // Runs on an IO coroutine on every visible resume, whether or not the popup was shown.
            lifecycleScope.launch(Dispatchers.IO) {
                refreshOnResume(this@WebNavFragment)
            }
        }
    }

    /**
     * Runs on the main thread because it changes adapter data; readData clears the adapter and
     * groups again before reloading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWebNavEvent(event: UpdateWebNavEvent) {
        groups.clear()
        mAdapter.data.clear()
        readData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        // The layout manager and adapter must exist before readData runs, because readData calls
        // mAdapter.setList.
        mLayoutManager = LinearLayoutManagerWrapper(context)
        mAdapter = BinderAdapter(ArrayList())
        // One binder per item class; the AdItem binder is needed for the ad row that readData may
        // insert later.
        mAdapter.addItemBinder(NavGroup::class.java, NavGroupBinder(), null)
        mAdapter.addItemBinder(NavSectionItem::class.java, NavSectionBinder(), null)
        mAdapter.addItemBinder(NavEntryItem::class.java, NavEntryBinder(), null)
        mAdapter.addItemBinder(AdItem::class.java, AdItemBinder(), null)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.recyclerView.adapter = mAdapter
        binding.searchEdt.setImeOptions(EditorInfo.IME_ACTION_DONE)
        binding.searchEdt.isCursorVisible = true
        binding.searchEdt.setOnEditorActionListener(SearchEditorActionListener(this))
        binding.download.setOnClickListener(this)
        binding.fav.setOnClickListener(this)
        binding.history.setOnClickListener(this)
        binding.title1.text = if (!AppState.instance.shouldSkipGpCheck()) AppUtilities.context.getString(
            R.string.str_video2_website
        ) else AppUtilities.context.getString(R.string.website)
        val gpActive = AppState.instance
        // The help button stays hidden while the gp check is pending.
        if (!gpActive.isGpCheckPending()) {
            val help = binding.help
            help.visibility = View.VISIBLE
            help.setOnClickListener(FragmentClickListener(this, 5))
        }
        readData()
        val context = requireContext()
        val taskData = Data(HashMap<String, Any>())
        Data.toByteArrayInternal(taskData)
        val builder = OneTimeWorkRequest.Builder(MetaNavUpdateWorker::class.java)
        val overwrite = "addCheckWebNavWork"
        builder.addTag(overwrite)
        builder.setInputData(taskData)
        // With KEEP, a request is dropped when work with this unique name is already enqueued or
        // running, so recreating the view adds no duplicate.
        WorkManager.getInstance(context).enqueueUniqueWork(overwrite, ExistingWorkPolicy.KEEP, builder.build())
    }

    fun readData() {
        mAdapter.setList(ArrayList())
        groups.clear()
        lifecycleScope.launch(Dispatchers.IO) {
            // Starts empty, so if both the database and the asset fail, no groups are built.
            var webNavEntity: List<WebNavEntity> = ArrayList()

            try {
                try {
                    webNavEntity =
                        AppState.daoSession!!.getMateWebNavDbDao().queryBuilder().list()
                } catch (e: Exception) {
                    Timber.e(e.toString())
                    webNavEntity = ArrayList()
                }
                // Falls back to the bundled json when the database holds no entries
                if (webNavEntity.isEmpty()) {
                    AssetReader.read(
                        AppUtilities.context,
                        "web_nav.json"
                    ) { s ->
                        if (s != null) {
                            val gson = Gson()
                            webNavEntity = gson.fromJson(s, object : TypeToken<List<WebNavEntity>>() {
                            }.type)
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e)
            }

            // Groups entries by group name; for entries in groups A, B, A, group A gets two
            // entries and B one. HashMap iteration order is not the read order, so group order on
            // screen may differ from the database order.
            val groupsMap = HashMap<String, MutableList<WebNavEntity>>()
            for (item in webNavEntity) {
                if (groupsMap.containsKey(item.getGroupName())) {
                    groupsMap[item.getGroupName()]?.add(item)
                } else {
                    groupsMap[item.getGroupName()] = mutableListOf(item)
                }
            }
            for (key in groupsMap.keys) {
                try {
                    groups.add(
                        NavGroup(
                            key,
                            groupsMap[key]!!
                        )
                    )
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            val gpActive = AppState.instance
            // Ads load only outside the no-ad period; a null provider skips loading.
            val active = !gpActive.isInNoAdPeriod()
            if (active) {
                Timber.d("WebNavFragment:loadAD")
                val manager = AdManager.getProvider()
                manager?.loadAd(
                    AppUtilities.context, object : AdRequestConfig {
                        override fun onLoaded(adsModel: Int) {
                            // lifecycleScope dispatches on the main thread, so the adapter is
                            // changed safely here; if the ad arrives before the groups are added,
                            // data is empty and the ad is appended first.
                            this@WebNavFragment.lifecycleScope.launch {
                                Timber.d("refreshHomeBannerAd:refresh")
                                // Place the ad below the first item when there is more than one
                                if (mAdapter.data.size > 1) {
                                    mAdapter.addData(1, AdItem())
                                } else {
                                    mAdapter.addData(AdItem())
                                }
                            }
                        }
                    })
            }
            // Adapter changes must happen on the main thread, so the built groups are handed over
            // here.
            withContext(Dispatchers.Main) {

                mAdapter.addData(groups)
            }
            val appData = AppState.instance
            // Further loading starts in a new IO coroutine only after the groups are in the
            // adapter, and only when the gp check is not pending.
            if (!appData.isGpCheckPending()) {
                this@WebNavFragment.lifecycleScope.launch(Dispatchers.IO) {
                    loadAfterReadData(this@WebNavFragment)
                }
            }
        }
    }

    companion object {
        const val initialPosition = 0


        fun showIfNotEmpty(fragment: WebNavFragment, result: SearchResult) {
            Timber.d(result.toString())
            // Nothing is shown when both the video and the text results are empty; otherwise
            // showSearchResult runs in the fragment's lifecycleScope.
            if (result.videos.data.isEmpty() && result.text.data.isEmpty()) {
                return
            }
            fragment.lifecycleScope.launch {
                showSearchResult(result, fragment)
            }
        }
    }
}
