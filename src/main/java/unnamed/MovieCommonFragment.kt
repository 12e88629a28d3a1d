/*
 * Shows a three-column grid of movie entries for one source, chosen by enumId and looked up
 * through AppState. Launch arguments carry the title, source id, mode flags and Gson JSON of
 * themes; onAttach reads them, and onViewStateRestored reads them again after recreation. In
 * feature mode, refreshData turns a stored tag's episode list into featureThemes and then
 * beginLoading calls loadCommonVideos off the main thread; otherwise it loads movie sites through
 * GreenDaoHelperKt. initView must run before onResume, refreshData or a click uses mAdapter,
 * statusLayoutManager or smoothScroller. Adapter callbacks group catalog items by type into
 * typeMap.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.databinding.FragmentCommonBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import com.google.gson.reflect.TypeToken as xv4
import com.google.gson.Gson as rc1

class MovieCommonFragment : LazyLoadFragment<FragmentCommonBinding>() {

    /**
     * Set only from the "allMovieTheme" argument; stays null when the key is missing, blank or
     * fails to parse.
     */
    var allMovieTheme: Episode? = null
    /**
     * Filled from arguments, then extended by refreshData, which skips themes whose id and source
     * pair is already present.
     */
    var featureThemes = ArrayList<Episode>()

    lateinit var mAdapter: MovieAdapter
    /**
     * True hides the top bar and loads through loadCommonVideos; false loads movie sites instead.
     */
    var featureOrAllType = false
    /**
     * Stays 0 when "enum" is absent, and that 0 is still passed to getSourceConfig.
     */
    var enumId: Long = 0
    lateinit var mSource: ChannelItem

    var page = 1
    var lastTheme: Episode? = null
    var offset = 0
    /**
     * Time in ms of the last refreshData call that got past the 2000 ms throttle; 0 lets the first
     * call through.
     */
    var lastLoadTime: Long = 0
    private lateinit var gridLayoutManager: GridLayoutManagerWrapper
    lateinit var statusLayoutManager: StatusLayoutManager
    var pendingItems = ArrayList<Any>()
    lateinit var smoothScroller: SmoothScroller //目录平滑滚动
    private var title: String? = null
    private var needInitData = false
    /**
     * Insertion-ordered groups of catalog items keyed by type, filled by addItem and emptied with
     * the view.
     */
    var typeMap = LinkedHashMap<String, MutableList<Catalog>>()
    var itemMap = LinkedHashMap<String, Catalog>()
    var extraItems = ArrayList<Any>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            title = requireArguments().getString("title")
            if (requireArguments().containsKey("enum")) {
                enumId = requireArguments().getSerializable("enum") as Long
            }
            if (requireArguments().containsKey("needInitData")) {
                needInitData = requireArguments().getSerializable("needInitData") as Boolean
            }
            if (requireArguments().containsKey("featureOrAllType")) {
                featureOrAllType = requireArguments().getSerializable("featureOrAllType") as Boolean
            }
            // Runs whether or not "enum" was given, so mSource is always set before the view
            // exists.
            mSource = AppState.instance.getSourceConfig(enumId)
            if (requireArguments().containsKey("featureThemeList")) {
                val jstr = requireArguments().getString("featureThemeList")
                if (!jstr.isNullOrBlank()) {
                    // Unlike allMovieTheme below, this parse is not inside a try block.
                    val tagList = rc1().fromJson<List<Episode>>(
                        jstr,
                        object : xv4<List<Episode>>() {}.type
                    )
                    featureThemes.addAll(tagList)
                }
            }
            if (requireArguments().containsKey("allMovieTheme")) {
                val jstr = requireArguments().getString("allMovieTheme")
                if (!jstr.isNullOrBlank()) {
                    try {
                        allMovieTheme = rc1().fromJson<Episode>(
                            jstr,
                            object : xv4<Episode>() {}.type
                        )
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            }
        }
    }


    /**
     * Both maps belong to one view; clearing them lets a recreated view group its items from
     * scratch.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        typeMap.clear()
        itemMap.clear()
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            // mAdapter is created in initView from onViewCreated, so it exists by the time
            // onResume runs.
            if (mAdapter.data.size == 0) {
                refreshData()
            }
        }
        // Launched on every resume, visible or not, on the IO dispatcher.
        lifecycleScope.launch(Dispatchers.IO) {
            GreenDaoHelperKt.loadMovieSites()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Of these keys, onViewStateRestored reads only "enum" back from the saved bundle; the
        // others are read from arguments.
        outState.putString("featureThemeList", rc1().toJson(featureThemes))
        outState.putString("title", title)
        outState.putSerializable("enum", enumId)
        outState.putSerializable("featureOrAllType", featureOrAllType)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)

        // After recreation the view is built a second time, replacing the adapter and status
        // layout made in onViewCreated, and a refresh is forced; on a fresh start refreshData runs
        // only if needInitData is true, which newInstance sets to false.
        if (savedInstanceState != null) {
            title = requireArguments().getString("title")
            enumId = savedInstanceState.getSerializable("enum") as Long
            featureOrAllType = requireArguments().getSerializable("featureOrAllType") as Boolean
            mSource = AppState.instance.getSourceConfig(enumId)
            val jstr = requireArguments().getString("featureThemeList")
            if (!jstr.isNullOrBlank()) {
                val tagList = rc1().fromJson<List<Episode>>(
                    jstr,
                    object : xv4<List<Episode>>() {}.type
                )
                // Replaces what onAttach already loaded from the same key.
                featureThemes.clear()
                featureThemes.addAll(tagList)
            }
            Timber.d(mSource.toString())
            initView()
            refreshData()
        } else {
            if (needInitData)
                refreshData()
        }
    }

    /**
     * The LazyLoadFragment hook only logs; loading goes through refreshData and fetchData.
     */
    override fun loadData() {
        Timber.e("movie load data")
    }

    fun beginLoading() {
        // Load-more is turned off so paging cannot start while page one is reloading.
        binding.refreshLayout.isRefreshing = true
        mAdapter.loadMoreModule.isEnableLoadMore = false
        fetchData(true)
    }

    /**
     * reload reaches loadCommonVideos only in feature mode; the site-loading path ignores it.
     */
    fun fetchData(reload: Boolean) {
        if (featureOrAllType) {
            lifecycleScope.launch(Dispatchers.IO) {
                loadCommonVideos(this@MovieCommonFragment, reload)
            }
        } else {
            lifecycleScope.launch {
                GreenDaoHelperKt.loadSortedMovieSites()
            }
        }
    }

    fun refreshData() {
        val currentMs = System.currentTimeMillis()
        // at most one reload every two seconds
        if (currentMs - lastLoadTime > 2000) {
            lastLoadTime = currentMs
            if (!featureOrAllType) {
                viewLifecycleOwner.lifecycleScope.launch {
                    GreenDaoHelperKt.loadMovieSites()
                }
            } else {
                // A blank title skips the tag lookup, so no themes are added before loading
                // starts.
                if (!title.isNullOrBlank()) {
                    lifecycleScope.launch(Dispatchers.IO) {
                        // Episodes grouped by their source id, each list in its original order.
                        val map = HashMap<Long, MutableList<Episode>>()
                        val themes = ArrayList<Episode>()
                        val dao = GreenDaoHelperKt.findMovieTag(title!!)
                        Timber.d(dao.json)
                        try {
                            val mList = rc1().fromJson<List<Episode>>(
                                dao.json,
                                object : xv4<List<Episode>>() {}.type
                            )
                            Timber.d(dao.name + " " + mList.size)
                            for (item in mList) {
                                if (map.containsKey(item.source)) {
                                    map[item.source]?.add(item)
                                } else {
                                    map[item.source] = mutableListOf(item)
                                }
                            }
                            val sourceIds = AppState.instance.sourceIds
                            // with many results keep at most two per source, in source order
                            if (mList.size > sourceIds.size * 2) {
                                for (i in sourceIds) {
                                    if (map.containsKey(i.toLong())) {
                                        val list = map[i.toLong()]!!
                                        if (list.isNotEmpty() && list.size > 4) {
                                            themes.add(list[0])
                                            themes.add(list[1])
                                        } else {
                                            themes.addAll(list)
                                        }
                                    }
                                }
                            } else {
                                // Short result lists are kept whole, including sources missing
                                // from sourceIds.
                                themes.addAll(mList)
                            }
                            Timber.d(themes.toString())
                        } catch (e2: Exception) {
                            Timber.e(e2)
                        }
                        withContext(Dispatchers.Main) {
                            // Runs even when parsing failed, so the screen leaves the loading
                            // state with whatever themes were collected; a theme listed already
                            // (by an earlier refresh) is not added again.
                            featureThemes.addAll(themes.filter { t -> featureThemes.none { it.id == t.id && it.source == t.source } })
                            statusLayoutManager.showContent()
                            beginLoading()
                        }
                    }
                } else {
                    // No tag to merge, so only the spinner and first page load run.
                    statusLayoutManager.showContent()
                    beginLoading()
                }
            }
        }
    }

    fun initView() {
        if (featureOrAllType) {
            // The top bar, with its scroll-to-top button, is shown only outside feature mode.
            binding.lyTop.visibility = View.GONE
        } else {
            binding.lyTop.visibility = View.VISIBLE
        }
        // Each catalog item reported by the adapter is passed to addItem.
        mAdapter = MovieAdapter { addItem(it) }
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.refreshLayout.setOnRefreshListener {
            reloadData(true)
        }

        // Load-more runs loadCommonVideos with reload false, on the main dispatcher rather than
        // IO.
        mAdapter.loadMoreModule.setOnLoadMoreListener { startInitCoroutine() }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
        gridLayoutManager =
            GridLayoutManagerWrapper(
                context,
                3
            )
        binding.recyclerView.layoutManager = gridLayoutManager
        binding.recyclerView.setAdapter(mAdapter)
        // Loading, content and retry states are drawn over refreshLayout.
        val builder = StatusLayoutManager.Builder(
            binding.refreshLayout
        )
        builder.setLoadingColor(ContextCompat.getColor(requireContext(), R.color.theme_color_primary))
        builder.setRetryAction(object : OnRetryListener {
            override fun onRetry() {
                // refreshData may return at once if the last load was under 2000 ms ago, leaving
                // the loading state showing.
                showLoading()
                refreshData()
            }
        })
        statusLayoutManager = builder.build()
        binding.btnTop.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View) {
                // smoothScroller is assigned just below, after this listener is set; it is read
                // only when the button is clicked.
                smoothScroller.targetPosition = 0
                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)
            }
        })
        smoothScroller = SmoothScroller(requireContext())
    }

    private fun addItem(item: Catalog) {
        Timber.d(item.toString())
        // An item is kept if either id or title is non-blank; itemMap is not filled here.
        if (!item.id.isNullOrBlank() || !item.title.isNullOrBlank()) {
            if (!typeMap.containsKey(item.type)) {
                typeMap[item.type] = ArrayList()
            }
            typeMap[item.type]?.add(item)
        }
    }

    fun startInitCoroutine() {
        lifecycleScope.launch {
            loadCommonVideos(this@MovieCommonFragment, false)
        }
    }
    // 启动一个协程在 lifecycleScope 上执行 loadMovieSites() 方法

    /** A new tab starts again at the first page. */
    fun reload() { page = 1 }

    /**
     * The pull-to-refresh path: a coroutine that starts fetchData, which starts its own coroutine.
     */
    private fun reloadData(reload: Boolean) {
        lifecycleScope.launch {
            fetchData(reload)
        }
    }

    companion object {
        /**
         * Always builds a feature-mode fragment with needInitData false and no "allMovieTheme", so
         * the first load comes from onResume when the adapter is empty.
         */
        fun newInstance(enumId: Long, featureThemes: List<Episode>?): MovieCommonFragment {
            val args = Bundle()
            if (featureThemes != null) {
                args.putString("featureThemeList", rc1().toJson(featureThemes))
            }
            args.putSerializable("enum", enumId)
            args.putSerializable("needInitData", false)
            args.putSerializable("featureOrAllType", true)
            val vi = MovieCommonFragment()
            vi.setArguments(args)
            return vi
        }
    }
}
