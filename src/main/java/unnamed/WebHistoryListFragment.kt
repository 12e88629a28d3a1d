/*
 * Shows web history from the local database as a paged list, 20 rows per page, newest first.
 * onViewCreated wires the adapter, pull-to-refresh, load-more and the delete button, then runs a
 * first refresh. loadData moves the page counter, queries on the IO dispatcher and appends rows on
 * the main thread. When rows come back, an ad config load starts, and its error callback inserts
 * an EmptyState item. Delete-all clears the table, then empties the adapter.
 */
package unnamed

import android.os.Bundle
import android.view.View
import androidx.annotation.MainThread
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.bottomsheets.BottomSheet
import com.obvador.framework.R
import com.obvador.framework.databinding.WebMediaListBinding
import com.obvador.framework.db.MateWebHistoryDbDao
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.obvador.framework.widget.NoDoubleClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.ArrayList

class WebHistoryListFragment : LazyLoadFragment<WebMediaListBinding>(), NoDoubleClickListener {
    companion object {
        const val START_PAGE = 0
    }

    lateinit var listener: HistoryListener
    lateinit var layoutManager: LinearLayoutManagerWrapper
    lateinit var mAdapter: StickyHeaderListAdapter
    /**
     * Zero-based page index; refresh resets it and each load-more adds one.
     */
    var page = START_PAGE
    /**
     * Holds only the latest page's rows and is replaced on every load.
     */
    var historyItems = mutableListOf<WebHistoryEntity>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        listener = HistoryListener(this)

        mAdapter = StickyHeaderListAdapter()
        mAdapter.register(WebHistoryEntity::class.java, HistoryItemDelegate(listener), null)
        mAdapter.register(EmptyState::class.java, EmptyDelegate(), null)

        layoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter

        binding.delete.setOnClickListener {
            showDeleteAllDialog()
        }

        binding.refreshLayout.setOnRefreshListener {
            refresh()
        }

        mAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData(false)
        }
        // Auto load-more fires on scroll, but not when the first page doesn't fill the screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false

        refresh()
    }

    fun refresh() {
        binding.refreshLayout.isRefreshing = true
        // Load-more stays off until the reloaded page arrives (re-enabled on the main thread
        // below), so scrolling can't request a next page mid-refresh.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        loadData(true)
    }

    override fun loadData() {
    }

    fun loadData(refresh: Boolean) {
        if (refresh) {
            // Clearing the rows here lets addData below rebuild the list from page 0.
            page = START_PAGE
            mAdapter.setList(ArrayList())
        } else {
            page++
        }
        fun loadPage() {
            lifecycleScope.launch(Dispatchers.IO) {
                val req = page

                // A failed query counts as an empty page, which then ends load-more through the
                // size check.
                historyItems = try {
                    queryHistory(req)
                } catch (ex: Exception) {
                    Timber.e(ex.toString())
                    mutableListOf()
                }

                // Starts an ad load only when this page had rows and the app isn't in its no-ad
                // period.
                if (historyItems.isNotEmpty() && !AppState.instance.isInNoAdPeriod()) {
                    AdManager.instance.currentConfig()?.load(
                        AppUtilities.context,
                        HistoryLoadCallback(refresh)
                    )
                }

                // Adapter and refresh-layout changes must run on the main thread.
                withContext(Dispatchers.Main) {
                    binding.refreshLayout.isRefreshing = false
                    mAdapter.loadMoreModule.isEnableLoadMore = true
                    // Rows go in first: loadMoreEnd acts only while the adapter holds data.
                    mAdapter.addData(historyItems)
                    // 20 must match the limit in queryHistory: with 35 rows, page 0 returns 20
                    // (complete) and page 1 returns 15 (end).
                    if (historyItems.size < 20) {
                        mAdapter.loadMoreModule.loadMoreEnd()
                    } else {
                        mAdapter.loadMoreModule.loadMoreComplete()
                    }
                }
            }
        }
        loadPage()
    }

    /**
     * Loads one page of web history, newest first.
     */
    private suspend fun queryHistory(page: Int): MutableList<WebHistoryEntity> {
        val appState = AppState.instance
        val daoSession = AppState.daoSession!!
        val historyDao = daoSession.mateWebHistoryDbDao
        val query = historyDao.queryBuilder().apply {
            orderDesc(MateWebHistoryDbDao.Properties.Id)
            // Skips earlier pages by count, e.g. page 2 starts after the 40 newest ids.
            offset(page * 20)
            limit(20)
        }.build()
        val list = query.list()
        val req: MutableList<WebHistoryEntity> = mutableListOf()
        // A null or empty result yields an empty list instead of failing.
        if (!list.isNullOrEmpty()) {
            for (c in list) {
                req.add(c)
            }
        }
        return req
    }

    @MainThread
    private fun showDeleteAllDialog() {
        MaterialDialog(requireContext(), BottomSheet()).show {
            message(R.string.delete_all_title)
            negativeButton(R.string.cancel)
            positiveButton(R.string.ok) { dialog ->
                // User accepted the deletion of all
                dialog.dismiss()
                // lifecycleScope runs on the main thread; only deleteAll moves to IO, so the
                // adapter is cleared after the table is.
                lifecycleScope.launch {
                    val appState = AppState.instance
                    val daoSession = requireNotNull(AppState.daoSession)
                    val historyDao = daoSession.mateWebHistoryDbDao
                    withContext(Dispatchers.IO) {
                        historyDao.deleteAll()
                    }
                    // Empty the list immediately
                    val oldCount: Int = mAdapter.itemCount
                    mAdapter.submitList(mutableListOf())
                    mAdapter.notifyItemRangeRemoved(0, oldCount)
                }
            }
        }
    }

    override fun onClick(v: View?) = super.onClick(v)
    override fun onNoDoubleClick(v: View?) {
    }
    /**
     * Receives the ad load result for one load; refresh records whether that load reset the list.
     */
    inner class HistoryLoadCallback(
        private val refresh: Boolean
    ) : AdRequestConfig {
        override fun onError(code: Int) {
            lifecycleScope.launch {
                if (mAdapter.data.isEmpty()) {
                    mAdapter.addData(EmptyState())
                } else {
                    // The EmptyState goes at the top on refresh, otherwise at the start of the
                    // current page, e.g. page 2 inserts at index 40.
                    mAdapter.addData(if (refresh) 0 else page * 20, EmptyState())
                }
            }
        }
    }
}
