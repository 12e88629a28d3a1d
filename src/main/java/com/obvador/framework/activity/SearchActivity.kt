/*
 * Runs a keyword search across every known video source and shows the merged results in a
 * three-column grid. The companion `Launcher` opens the screen with the keyword in the "key" extra
 * and reports a SEARCH_KEY event. `onCreate` loads the source ids in the background and then calls
 * `searchData`, which is also called again from `onSearchConfirmed`. `searchData` merges the
 * per-source result flows into `mCommonAdapter`, `resultMap` and `matchedItems`, and the `keyword
 * == name` checks make results from an outdated search get dropped.
 */
package com.obvador.framework.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.obvador.framework.databinding.ActivitySearchBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper
import com.mancj.materialsearchbar.MaterialSearchBar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.net.URLEncoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.HashMap
import java.util.Locale
import unnamed.AppState
import unnamed.AppUtilities
import unnamed.BaseActivity
import unnamed.CoroutineHelper
import unnamed.DailyItemClickListener
import unnamed.DeviceIdentity
import unnamed.ListenerRegistry as EventRegistry
import unnamed.FloatingViewCloseAction
import unnamed.FloatingViewHelper
import unnamed.FloatingViewPositionAction
import unnamed.FrameworkData
import unnamed.KeyValueStore
import unnamed.PackageNameHelper
import unnamed.ResultAdapter
import unnamed.SearchDataSource
import unnamed.MediaOption as SearchFilter
import unnamed.SearchHistoryManager
import unnamed.SearchSuggestClickListener
import unnamed.SearchSuggestTagListener
import unnamed.SourceBeanManager
import unnamed.StatusClickListener
import unnamed.TitleNormalizer
import unnamed.VersionHelper
import unnamed.Video
import unnamed.ClickRouter as WeekItemClickListener
import kotlinx.coroutines.Dispatchers as bk0
import unnamed.StatusLayoutManager as of4

class SearchActivity : BaseActivity(), MaterialSearchBar.OnSearchActionListener, NoDoubleClickListener {

    companion object Launcher {
        @JvmField val launcher = this
        fun start(context: Context, key: String) = launch(context, key)
        /**
         * Starts the activity with the keyword in the "key" extra and then notifies every
         * registered listener of a SEARCH_KEY event. The event carries the version name and code,
         * the package name, the device id, the keyword and the current day formatted as
         * yyyy-MM-dd.
         */
        fun launch(context: Context, key: String) {
            val intent = Intent(context, SearchActivity::class.java)
            intent.putExtra("key", key)
            context.startActivity(intent)
            // 发送统计
            val map = HashMap<String, String>()

            map["V1"] = VersionHelper.getVersionName(FrameworkData.context)
            map["V2"] = VersionHelper.getVersionCode(FrameworkData.context).toString()
            map["V3"] = AppUtilities.getAppPackageName()
            map["Device_ID"] = DeviceIdentity.getUniqueDeviceId()
            map["search_key"] = key
            val currentTime = Date()
            val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
            map["DAY"] = formatter.format(currentTime)
            EventRegistry.listeners?.forEach {
                // Each listener is called inside its own try, so an exception from one listener is
                // swallowed and the remaining listeners still receive the event.
                try {
                    it.onEvent("SEARCH_KEY", map)
                } catch (e: Exception) {
                }
            }
        }
    }

    var keyword: String? = null
    private var searching = false
    private var rootView: View? = null
    lateinit var binding: ActivitySearchBinding
    lateinit var mCommonAdapter: ResultAdapter
    private var refreshHelper: of4? = null
    @JvmField var resultMap = HashMap<String, Video>()
    private var cachedItems: ArrayList<Any> = ArrayList()

    /**
     * When the search bar closes, the placeholder is shown again with the current keyword, so the
     * bar keeps showing what was last searched.
     */
    override fun onSearchStateChanged(enabled: Boolean) {
        if (!enabled) {
            binding.searchBar.findViewById<TextView>(R.id.mt_placeholder).apply {
                visibility = View.VISIBLE
                text = keyword
            }
        }
    }

    private var layoutManager: GridLayoutManagerWrapper? = null

    override fun createContentView(): View {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra is turned into text by toString rather than left as null, so `keyword`
        // is never null at this point.
        keyword = intent.getStringExtra("key").toString()
        binding.searchBar.findViewById<TextView>(R.id.mt_placeholder).apply {
            text = keyword
        }
        val soureceDataSource = SearchDataSource(this, 1)

        mCommonAdapter = ResultAdapter(soureceDataSource)
        // Both shortcut panels are hidden whenever `shouldSkipGpCheck` is true. The small-video
        // panel also needs at least one watch source id, and `searchData` can make it visible
        // later when a matching result arrives.
        binding.lyDouban.visibility = if (!AppState.instance.shouldSkipGpCheck() && AppState.showDouban) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.lySmallVideo.visibility =
            if (!AppState.instance.shouldSkipGpCheck() && AppState.instance.getWatchSourceIds().isNotEmpty()) {
                View.VISIBLE
            } else {
                View.GONE
            }
        layoutManager = GridLayoutManagerWrapper(this, 3)
        binding.recyclerView.layoutManager = layoutManager

        binding.refreshLayout.setColorSchemeColors(Color.rgb(0x2F, 0xDF, 0xBD))
        binding.refreshLayout.setOnRefreshListener(WeekItemClickListener(this,2))
        mCommonAdapter.loadMoreModule.setOnLoadMoreListener(DailyItemClickListener(this,2))
        // Load-more is fully disabled, so each search fills the grid with a single page from each
        // source.
        mCommonAdapter.loadMoreModule.isAutoLoadMore = false
        mCommonAdapter.loadMoreModule.isEnableLoadMore = false
        mCommonAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.recyclerView.adapter = mCommonAdapter
        val builder = of4.Builder(binding.refreshLayout)
        builder.backgroundColor = ContextCompat.getColor(this, R.color.theme_color_primary)
        builder.clickListener = StatusClickListener(this)
        refreshHelper = of4(builder)

        binding.searchBar.setSuggestionsEnabled(true)
        binding.searchBar.setOnSearchActionListener(this)
        binding.searchBar.addTextChangeListener(SearchSuggestTagListener(this))
        binding.searchBar.setSuggestionsClickListener(SearchSuggestClickListener(this))

        binding.lyDouban.setOnClickListener(this)
        binding.lySmallVideo.setOnClickListener(this)
        // `filterIds` holds the result positions at which `searchData` shows the floating view.
        // They come from the category-3 source ids converted to Int.
        if (filterIds.isEmpty()) {
            filterIds.addAll(AppState.getSourceIdsCategory3().map { it.toInt() })
        }
        Timber.d("hhhhh filteridid:$filterIds")
        // The source ids are prepared on the IO dispatcher. The list is then filled and the first
        // search started on Main, so `searchData` always sees a filled `sourceIds`.
        if (sourceIds.isEmpty()) {
            lifecycleScope.launch(bk0.IO) {
                SourceBeanManager.handleData()
                val ids = SourceBeanManager.allSourceIds()
                withContext(Dispatchers.Main) {
                    sourceIds.clear()
                    sourceIds.addAll(ids)
                    Timber.d("hhhhh ids:${sourceIds} ")
                    searchData(keyword!!)
                }
            }
        }
    }

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.ly_douban -> {
                Timber.d("hhhhh douban click")
                val sourceName = keyword
                if (sourceName != null) {
                    val str = "douban_s_url"
                    // The keyword is URL-encoded and appended to a base URL read from
                    // `KeyValueStore`, with a built-in default. The result opens in
                    // `WebCommonActivity` with the keyword as its title.
                    var stringValue = KeyValueStore.getStringValue(str, "https://search.douban.com/movie/subject_search?cat=1002&search_text=")!!
                    stringValue +=  URLEncoder.encode(sourceName, "UTF-8")
                    val i = Intent(this, WebCommonActivity::class.java)
                    i.putExtra("url",  stringValue)
                    i.putExtra("title", keyword)
                    startActivity(i)

                    PackageNameHelper.report(sourceName,"search")
                }
            }
            R.id.ly_small_video -> {
                Timber.d("hhhhh small video click")
                lifecycleScope.launch {
                    Timber.d("hhhhh sourceIds:${sourceIds.joinToString(",")}")
                }
                // The coroutine built by `SmallVideoDialogCoroutine` is handed to
                // `CoroutineHelper` together with `lifecycleScope`.
                CoroutineHelper.launch(lifecycleScope, null, SmallVideoDialogCoroutine(this, null) as suspend CoroutineScope.() -> Unit, 3)
            }
        }
    }

    /**
     * Search history is reloaded on every resume, off the main thread, and then set as the bar's
     * last suggestions on Main.
     */
    override fun onResume() {
        super.onResume()
        lifecycleScope.launch(bk0.IO) {
            val history = SearchHistoryManager.getHistory()
            withContext(Dispatchers.Main) {
                binding.searchBar.lastSuggestions = history
            }
        }
    }

    /**
     * The navigation button closes the screen. The back button only closes the search input and
     * restores the placeholder text.
     */
    override fun onButtonClicked(buttonCode: Int) {
        when (buttonCode) {
            MaterialSearchBar.BUTTON_NAVIGATION -> finish()
            MaterialSearchBar.BUTTON_BACK -> {
                binding.searchBar.findViewById<TextView>(R.id.mt_placeholder).apply {
                    text = keyword
                }
                binding.searchBar.closeSearch()
            }
        }
    }

    override fun onSearchConfirmed(text: CharSequence?) {
        // Null or blank input is ignored, so the current keyword and results stay as they are.
        if (text == null || text.isBlank()) return
        Timber.d("hhhhh search confirm: $text")
        keyword = text.toString()
        searchData(keyword!!)
        binding.searchBar.findViewById<TextView>(R.id.mt_placeholder).apply {
            this.text = keyword
        }
        binding.searchBar.closeSearch()
    }

    /**
     * Clears the grid, starts the refresh indicator and queries every source id for page 1 of
     * `name`. The results are routed as they arrive: sources in the gp-check list go into
     * `matchedItems`, source 100 is appended, and all other results are ranked against the
     * keyword.
     */
    fun searchData(name: String) {
        lifecycleScope.launch {
            Timber.d("searchData:$name")
            trackAction(10L, "1")
            searching = true
            lifecycleScope.launch {
                binding.refreshLayout.isRefreshing = true
            }
            mCommonAdapter.removeEmptyView()
            mCommonAdapter.setList(arrayListOf())
            keyword = name
            // When the stored g_p_check value is 2, the gp-check source ids are added to
            // `sourceIds` before the list is copied for this search.
            if (KeyValueStore.getIntValue("g_p_check", 0) == 2) {
                Timber.d("SearchActivity Video.SKIP==${AppState.getGpCheckSourceIds().toString()}")
                sourceIds.addAll(AppState.getGpCheckSourceIds())
            }
            // position of the next ordinary result and number of exact title matches placed on top
            var resultIndex = 0
            var exactCount = 0
            binding.searchBar.closeSearch()
            showLoading()
            // A copy of the ids is taken, so changes to `sourceIds` during the search do not
            // affect the running flow.
            val ids = sourceIds.toList()
            withContext(bk0.IO) {
                // `flatMapMerge` collects the sources concurrently. Each source has its own
                // `catch`, so a failing source is only logged and ends without cancelling the
                // others.
                ids.asFlow()
                    .flatMapMerge { id ->
                        Timber.d("search source:${AppState.instance.getSourceName(id)}")
                        AppState.instance.getSource(id)
                            .search(1, name, SearchFilter.of(0))
                            .catch { Timber.d("search source $id error:$it") }
                    }
                    .onCompletion {
                        lifecycleScope.launch {
                            if (keyword == name) {
                                binding.refreshLayout.isRefreshing = false
                                dismissLoading()
                            } else {
                                Timber.d("keyword changed, skip finish:$name")
                            }
                        }
                    }
                    .buffer()
                    .collect { video ->
                        if (keyword == name) {
                            // Results from gp-check sources are kept out of the grid. Each one
                            // goes into `matchedItems` and reveals the small-video panel.
                            if (AppState.getGpCheckSourceIds().contains(video.source)) {
                                Timber.d("matched:$video")
                                matchedItems.add(video)
                                lifecycleScope.launch {
                                    binding.lySmallVideo.visibility = View.VISIBLE
                                }
                            } else if (video.source == 100L) {
                                val id = video.id
                                // Only the first video seen for an id is stored in `resultMap`,
                                // but every source-100 result is still appended to the list.
                                if (!resultMap.containsKey(id)) {
                                    resultMap[id] = video
                                }
                                lifecycleScope.launch(Dispatchers.Main) {
                                    mCommonAdapter.addData(video)
                                }
                            } else {
                                // Titles and the keyword are both normalized before comparing. An
                                // empty key never counts as an exact match.
                                val title = TitleNormalizer.normalize(video.title)
                                val key = if (keyword.isNullOrBlank()) {
                                    ""
                                } else {
                                    TitleNormalizer.normalize(keyword!!)
                                }
                                // The first ordinary result is appended at the end and closes the
                                // loading view. If it is an exact match it only raises
                                // `exactCount`.
                                if (resultIndex == 0) {
                                    lifecycleScope.launch(Dispatchers.Main) {
                                        if (key.isNotBlank() && title == key) {
                                            exactCount++
                                        }
                                        mCommonAdapter.addData(video)
                                        dismissLoading()
                                    }
                                } else {
                                    // Later exact matches are inserted at index `exactCount`, so
                                    // they gather at the top in arrival order. Example for keyword
                                    // "Foo" with arrivals "Bar", "Foo", "Foo": the order becomes
                                    // "Bar", then "Foo" at index 0 with `exactCount` 1, then "Foo"
                                    // at index 1, giving "Foo", "Foo", "Bar". Insertion only
                                    // happens while `exactCount` is below 3.
                                    if (key.isNotBlank() && title == key && exactCount < 3) {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            mCommonAdapter.addData(exactCount, video)
                                            exactCount++
                                        }
                                    } else {
                                        lifecycleScope.launch(Dispatchers.Main) {
                                            mCommonAdapter.addData(video)
                                        }
                                    }
                                    // The floating view is checked for results after the first one
                                    // only, so position 0 in `filterIds` never triggers it.
                                    if (filterIds.contains(resultIndex)) {
                                        Timber.d("show floating view at:$resultIndex")
                                        showFloatingView(resultIndex)
                                    }
                                }
                                // `resultIndex` counts only ordinary results. Gp-check and
                                // source-100 results do not advance it.
                                resultIndex++
                            }
                        }
                    }
            }
        }
    }

    /**
     * Attaches the floating view to the root layout inside `lifecycleScope`. The close and
     * position actions receive this activity, and the position action also receives the result
     * index that triggered it.
     */
    private fun showFloatingView(position: Int) {
        FloatingViewHelper.attach(
            lifecycleScope,
            binding.root,
            FloatingViewCloseAction(this),
            FloatingViewPositionAction(this, position)
        )
    }

    private val sourceIds: ArrayList<Long> = ArrayList()
    private val filterIds: ArrayList<Int> = ArrayList()

    /**
     * `matchedItems` is filled by `searchData` with results from gp-check sources. It is never
     * cleared here, so it keeps growing across searches on the same screen.
     */
    @JvmField val matchedItems: ArrayList<Video> = arrayListOf()
}
