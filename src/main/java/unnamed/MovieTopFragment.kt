/*
 * Shows one source's video columns as a tab strip over a single-item list. loadData pulls the
 * source's section flow page by page off the main thread. It merges columns sharing a name into
 * movieTopMap and keeps a copy of each first-seen column as a template. When the flow ends, a
 * coroutine on the lifecycle scope resets refresh and load-more state and calls refreshList.
 * refreshList rebuilds the adapter item from the selected key's videos and switches between empty
 * and content status. mSource is set only in onAttach when arguments exist, so loads depend on
 * that argument.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentTopBinding
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import timber.log.Timber

class MovieTopFragment : LazyLoadFragment<FragmentTopBinding>() {

    private lateinit var mSource: ChannelItem

    private lateinit var mAdapter: StickyHeaderListAdapter
    private lateinit var mLayoutManager: LinearLayoutManagerWrapper
    /**
     * Template of the most recently first-seen column; refreshList falls back to it when
     * columnTemplates has no entry for selectedKey.
     */
    private lateinit var mCacheVideoColumn: VideoColumn

    private var typeId: Long = 0
    /**
     * Key of movieTopMap whose videos refreshList shows; reset to the first inserted key after
     * each refresh.
     */
    var selectedKey: String = ""
    /**
     * Reused list that refreshList clears and refills; the column handed to the adapter references
     * this same object, and onResume treats size 0 as nothing shown yet.
     */
    private var videos: ArrayList<Video> = ArrayList()
    lateinit var statusLayoutManager: StatusLayoutManager
    /**
     * Page passed to the source: 1 after a refresh, then +1 per load-more, even if the previous
     * page added nothing.
     */
    var page = 1

    /**
     * LinkedHashMap keeps arrival order, so the first column received on a refresh becomes the
     * default tab.
     */
    val movieTopMap = LinkedHashMap<String, MutableList<Video>>()

    private val columnTemplates = HashMap<String, VideoColumn>()

    companion object {
        // Any exception here, such as reading an unset lateinit, ends in the empty state.
        fun refreshList(fq: MovieTopFragment) {
            try {
                if (fq.movieTopMap.isEmpty()) {
                    // With no columns only the tab strip is hidden; the status view is left
                    // unchanged.
                    fq.binding.magicTheme.visibility = View.GONE
                } else {
                    fq.binding.magicTheme.visibility = View.VISIBLE
                    // An unknown selectedKey leaves videos empty, which then shows the empty
                    // state.
                    fq.videos.clear()
                    fq.movieTopMap[fq.selectedKey]?.let {
                        fq.videos.addAll(it)
                    }
                    // Keeps the adapter at one item: added the first time, replaced at position 0
                    // afterwards.
                    if (fq.mAdapter.items.isEmpty())
                        fq.mAdapter.addItem((fq.columnTemplates[fq.selectedKey] ?: fq.mCacheVideoColumn).copy(videos = fq.videos))
                    else
                        fq.mAdapter.setItem(0, (fq.columnTemplates[fq.selectedKey] ?: fq.mCacheVideoColumn).copy(videos = fq.videos))
                    if (fq.videos.size == 0)
                        fq.statusLayoutManager.showEmpty()
                    else
                        fq.statusLayoutManager.showContent()
                }
            } catch (ex: Exception) {
                fq.statusLayoutManager.showEmpty()
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (arguments != null) {
            // The id also selects the site-name filter applied in loadData.
            typeId = requireArguments().getSerializable("enum") as Long
            mSource = AppState.instance.getSourceConfig(typeId)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        movieTopMap.clear()
    }

    override fun onResume() {
        super.onResume()
        // Reloads only when nothing has been shown, so returning to a filled tab keeps its data.
        if (isVisible && videos.size == 0) {
            statusLayoutManager.showContent()
            autoRefresh()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        mAdapter = StickyHeaderListAdapter(ArrayList())
        mAdapter.register(
            VideoColumn::class.java,
            VideoColumnBinder(ColumnBinderFactory(this)),
            null
        )
        mLayoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.layoutManager = mLayoutManager
        binding.refreshLayout.setOnRefreshListener { autoRefresh() }
        // Load-more is manual and stays off during a refresh, from autoRefresh until onCompletion
        // re-enables it.
        mAdapter.loadMoreModule().setOnLoadMoreListener { loadData(false) }
        mAdapter.loadMoreModule().isAutoLoadMore = false
        mAdapter.loadMoreModule().isEnableLoadMoreIfNotFullPage = false
        binding.recyclerView.adapter = mAdapter
        statusLayoutManager = StatusLayoutManager.Builder(binding.refreshLayout).apply {
            this.emptyColor = ContextCompat.getColor(requireContext(), R.color.focus)
            // Retry mirrors pull-to-refresh: hide the status overlay, then reload page 1.
            this.retryListener = object : RetryListener {
                override fun onRetry() {
                    statusLayoutManager.showContent()
                    autoRefresh()
                }
            }

        }.build()
        val navigator = CommonNavigator(activity)
        navigator.adapter = ColumnNavigatorAdapter(this, navigator)
        binding.magicTheme.navigator = navigator
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        statusLayoutManager.showContent()
        loadData(true)
    }

    override fun loadData() {
        statusLayoutManager.showContent()
        loadData(true)
    }

    /**
     * true restarts at page 1 with an empty map; false fetches the next page and merges it into
     * existing columns.
     */
    fun loadData(refresh: Boolean) {
        if (refresh) {
            page = 1
            movieTopMap.clear()
        } else {
            page += 1
        }
        // If this name is null or blank every column is kept, otherwise only columns with exactly
        // this name.
        val inputStr = AppState.instance.getSiteNameById(typeId)
        // Upstream errors are logged and end the flow normally, so onCompletion still runs.
        mSource.loadSectionsBy(page, null, null)
            .flowOn(Dispatchers.IO)
            .catch { Timber.e(it) }
            .onEach { column: VideoColumn ->
                // 如果有同名列则合并
                if (inputStr.isNullOrBlank() || column.name == inputStr) {
                    // Example with a blank filter: columns A, B, A arrive; keys become A then B,
                    // and the second A adds only videos not already in A's list by equals.
                    if (!movieTopMap.containsKey(column.name)) {
                        movieTopMap[column.name] = ArrayList()
                        // A copy is stored so the template is separate from the incoming column
                        // object.
                        mCacheVideoColumn = column.copy()
                        columnTemplates[column.name] = mCacheVideoColumn
                    }
                    column.videos.forEach { v: Video ->
                        if (!movieTopMap[column.name]?.contains(v)!!) {
                            movieTopMap[column.name]?.add(v)
                        }
                    }
                }
            }
            .onCompletion {
                // onCompletion also runs after errors or cancellation; UI work is relaunched on
                // the lifecycle scope.
                lifecycleScope.launch {
                    // 隐藏加载组件
                    hideLoadingDialog()
                    if (refresh) {
                        binding.refreshLayout.isRefreshing = false
                        mAdapter.loadMoreModule().isEnableLoadMore = true

                        // If nothing matched, selectedKey keeps its old value and refreshList
                        // hides the tabs.
                        if (movieTopMap.keys.toList().isNotEmpty()) {
                            selectedKey = movieTopMap.keys.toList()[0]
                        }
                        binding.magicTheme.navigator.notifyDataSetChanged()
                        refreshList(this@MovieTopFragment)
                    } else {
                        // Load-more keeps the current selectedKey, so the tab stays put while its
                        // list grows.
                        mAdapter.loadMoreModule().loadMoreComplete()
                        refreshList(this@MovieTopFragment)
                    }
                }
            }
            /* 接收流数据 */
            .launchIn(lifecycleScope)
    }

    /**
     * Pull-to-refresh path: shows the spinner and blocks load-more until the refresh completes.
     */
    fun autoRefresh() {
        binding.refreshLayout.isRefreshing = true
        mAdapter.loadMoreModule().isEnableLoadMore = false
        loadData(true)
    }
}
