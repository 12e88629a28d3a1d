/*
 * A lazily loaded list fragment that shows paged video columns for the category id passed under
 * the "enum" argument key. `onViewCreated` builds the adapter and refresh controls. `onResume`
 * starts the first load when the list is empty, and pull-to-refresh reloads it. `getVideoData`
 * collects a flow of `VideoColumn` objects on IO, skips entries without a usable name and records
 * selected positions. When the flow completes it fills the adapter on the main thread and shows a
 * snackbar whose action hands those positions to `processPositions`.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.databinding.FragmentCommonListBinding
import com.obvador.framework.widget.stickheader.StickyHeadersLinearLayoutManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class MovieAllFeatureFragment : LazyLoadFragment<FragmentCommonListBinding>() {
    /**
     * Assigned in `onViewCreated`, so `onResume` and `getVideoData` may only run after the view
     * exists.
     */
    private lateinit var mAdapter: StickyHeaderListAdapter
    /**
     * Stays 0 when neither the arguments nor the saved state carry "enum".
     */
    private var categoryId: Long = 0
    /**
     * One-based page index: a refresh resets it to 1, and any other load increments it.
     */
    private var page = 1
    private lateinit var linearLayoutManager: StickyHeadersLinearLayoutManager<Any>
    private lateinit var smoothScroller: SmoothScroller
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Checks `arguments` first because `requireArguments()` throws when they are null.
        if (arguments != null && requireArguments().containsKey("enum")) {
            categoryId = requireArguments().getLong("enum")
        }
    }

    override fun onResume() {
        super.onResume()

        if (isVisible) {
            // Fetches only while the adapter is empty, so resuming over an already filled list
            // does not reload it.
            if (mAdapter.items.size == 0) {
                getVideoData(true)
            }
        }
        lifecycleScope.launch {
            lifecycleScope.reloadCoroutine(this@MovieAllFeatureFragment)
        }
        lifecycleScope.launch(Dispatchers.Default) {
            lifecycleScope.resumeCoroutine(this@MovieAllFeatureFragment)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored under the same "enum" key that `onAttach` and `onViewStateRestored` read.
        outState.putLong("enum", categoryId)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // item list
        val listener = VideoItemCallback(this)
        val items: List<Any?> = mutableListOf()
        mAdapter = StickyHeaderListAdapter(items)
        // Binds each model class the list can hold to its own delegate; all item delegates share
        // one `VideoItemCallback`.
        mAdapter.register(VideoColumn::class.java, VideoDelegate(listener))
        mAdapter.register(VideoListItem::class.java, GridItemDelegate(listener))
        mAdapter.register(
            SectionHeaderItem::class.java,
            SectionHeaderDelegate(), SectionHeaderDelegate.Factory()
        )
        mAdapter.register(EmptyItem::class.java, EmptyDelegate())
        linearLayoutManager =
            StickyHeadersLinearLayoutManager<Any>(
                context
            )
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setColorSchemeResources(R.color.colorAccent)
        binding.refreshLayout.setOnRefreshListener { getVideoData(true) }
        mAdapter.loadMoreConfig.enabledIfNotFullPage = false
        mAdapter.loadMoreConfig.autoLoad = true
        // Load-more starts disabled, and `getVideoData` disables it again at the start of every
        // load.
        mAdapter.loadMoreConfig.setEnabled(false)
        smoothScroller = SmoothScroller(requireContext())
        // Smooth-scrolls the list back to index 0.
        binding.btnTop.setOnClickListener { view: View? ->
            smoothScroller.snapToPosition(
                binding.recyclerView,
                INITIAL_INDEX
            )
        }
        binding.btnTop.visibility = View.VISIBLE
    }

    /**
     * Left empty; loading is driven by `onResume` and pull-to-refresh instead.
     */
    override fun loadData() {}
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            categoryId = savedInstanceState.getLong("enum")
        }
    }

    /**
     * Example: a refresh clears the items and sets page to 1, while `getVideoData(false)` from
     * page 3 asks for page 4.
     */
    fun getVideoData(isRefresh: Boolean) {
        lifecycleScope.launch(Dispatchers.IO) {
            // Read on IO before the main-thread block; later decides whether positions are
            // recorded.
            val toList: Boolean = AppState.cachedSources.isNotEmpty()
            withContext(Dispatchers.Main) {
                if (isRefresh) {
                    mAdapter.setItems(mutableListOf<Any?>())
                    page = 1
                } else {
                    page++
                }
                binding.refreshLayout.isRefreshing = true
                mAdapter.loadMoreConfig.setEnabled(false)
            }
            val grids = mutableListOf<VideoColumn>()
            val listOfPos = mutableListOf<Int>()
            val adInterval = AppState.getAdInterval()
            var position = 0
            AppState.instance.getSourceConfig(categoryId).loadVideoDetails(
                page,
                MediaOption.of(adInterval)
            ).catch { e ->
                kotlin.run {
                    // A flow error is swallowed after launching `reloadCoroutine`, so
                    // `onCompletion` still runs with whatever columns were gathered.
                    lifecycleScope.launch {
                        lifecycleScope.launch { lifecycleScope.reloadCoroutine(this@MovieAllFeatureFragment) }
                    }
                }
            }.onEach { video ->
                if (video != null) {
                    (video.name)?.run {
                        // Null or blank names are only logged and do not advance `position`, so
                        // positions count kept columns only.
                        if (this.isNotBlank()) {
                            Timber.d(video.name)
                            Timber.d(video.toString())
                            position++
                            grids.add(video)
                            if (toList) {
                                // Example: with cached sources present, the 1st, 7th, 13th and
                                // 20th kept columns have their positions recorded.
                                if (listOf(1, 7, 13, 20).contains(position)) {
                                    Timber.d(position.toString())
                                    val element = position
                                    listOfPos.add(element)
                                }
                            }
                        } else {
                            Timber.d(video.toString())
                        }
                    } ?: run {
                        Timber.d(video.toString())
                    }
                } else {
                    Timber.d(null.toString())
                }
            }.onCompletion { e ->
                lifecycleScope.launch {
                    lifecycleScope.launch { lifecycleScope.reloadCoroutine(this@MovieAllFeatureFragment) }
                    // `flowOn(IO)` puts every operator above it on IO, including `onCompletion`,
                    // so adapter changes happen inside this `lifecycleScope` coroutine instead.
                    // Fewer than three columns, e.g. two with 4 and 5 videos, become one appended
                    // `VideoListItem` of 9 videos; otherwise the columns replace all items.
                    if (grids.size < 3) {
                        val list = mutableListOf<Video>()
                        grids.forEach { list.addAll(it.videos) }
                        mAdapter.addItem(VideoListItem(list))
                    } else {
                        mAdapter.setItems(grids)
                    }
                    // The first lambda requests ad removal; the trailing one passes the recorded
                    // positions to `processPositions` on IO.
                    SnackbarUtil.showRemoveAdSnackbar(lifecycleScope,
                        binding.root,
                        { requestRemoveAd(RemoveAdCallback(this@MovieAllFeatureFragment)) }) {
                        lifecycleScope.launch(Dispatchers.IO) {
                            lifecycleScope.processPositions(listOfPos, this@MovieAllFeatureFragment)
                        }
                    }
                }
            }.flowOn(Dispatchers.IO).launchIn(lifecycleScope)
        }
    }

    companion object {
        private const val INITIAL_INDEX = 0
    }
}
