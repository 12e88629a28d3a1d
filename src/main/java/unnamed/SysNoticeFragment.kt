/*
 * Shows stored system notices in a pull-to-refresh list that pages ten rows at a time from the
 * local database, unread first and then newest. Refresh and load-more both go through getData. It
 * queries on the IO dispatcher, appends the rows on the main thread and then marks the fetched
 * unread rows read. A generation counter and the set of listed ids keep stale loads out and keep
 * pages free of gaps or repeats.
 */
package unnamed

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.db.MetaSystemNoticeDao
import com.obvador.framework.databinding.FragmentCommonListBinding
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import java.util.ArrayList
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

//系统刊登界面
class SysNoticeFragment : LazyLoadFragment<FragmentCommonListBinding>() {

    lateinit var layoutManager: LinearLayoutManagerWrapper

    private val notices = ArrayList<MetaSystemNotice>()
    private val adapter = NoticeAdapter(notices)

    // Raised by each reset so that the results of an earlier load are dropped.
    private var loadGeneration = 0

    // Ids listed since the last reset: load-more reads the first rows of the current order that
    // are not listed yet, so marking shown rows read cannot make a page skip or repeat rows.
    private val shownIds = HashSet<Long>()


    /**
     * Left empty because the first load is started from onViewCreated.
     */
    override fun loadData() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        binding.refreshLayout.setOnRefreshListener {
            refreshData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            getData(false)
        }
        // Load-more fires automatically near the list's end, but not while the first page does not
        // fill the screen.
        adapter.loadMoreModule.isAutoLoadMore = true
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        layoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        refreshData()
    }

    private fun getData(reset: Boolean) {
        if (reset) {
            // A reset starts the list again from the first row; otherwise one page is added.
            loadGeneration++
            shownIds.clear()
        }
        val generation = loadGeneration
        // A copy is taken so the IO query reads a fixed snapshot of the listed ids.
        val exclude = ArrayList(shownIds)
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // A failed query is logged and treated as an empty page, which also turns
                // load-more off below.
                val noticeList = try {
                    val noticeGreenDao: MetaSystemNoticeDao =
                        AppState.daoSession!!.metaSystemNoticeDao
                    val queryBuilder = noticeGreenDao.queryBuilder()
                    if (exclude.isNotEmpty()) {
                        queryBuilder.where(MetaSystemNoticeDao.Properties.Id.notIn(exclude))
                    }
                    // Unread rows (isRead 0) sort first, then newest creation time. Id breaks ties
                    // so the order is total.
                    queryBuilder.orderAsc(MetaSystemNoticeDao.Properties.IsRead)
                    queryBuilder.orderDesc(MetaSystemNoticeDao.Properties.CreateTime)
                    queryBuilder.orderDesc(MetaSystemNoticeDao.Properties.Id)
                    // Ten rows per page; excluding listed ids takes the place of an offset.
                    queryBuilder.limit(10)
                    queryBuilder.list()
                } catch (e: Exception) {
                    Timber.e(e)
                    ArrayList<MetaSystemNotice>()
                }
                Timber.e("query system notices:${noticeList.size}")

                withContext(Dispatchers.Main) {
                    // Rows from a load started before a later reset are dropped from the list.
                    // Only this UI block is skipped, and the rows are still marked read below.
                    if (generation != loadGeneration) {
                        return@withContext
                    }
                    if (reset) {
                        notices.clear()
                    }
                    notices.addAll(noticeList)
                    noticeList.forEach { shownIds.add(it.id) }
                    // A full page of 10 means more rows may exist. Example: 10 rows keeps
                    // load-more on, while 7 turns it off.
                    adapter.loadMoreModule.isEnableLoadMore = noticeList.size >= 10
                    binding.refreshLayout.isRefreshing = false
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.setList(notices)
                }
                // Runs on IO after the UI update. Each fetched unread row is set to read and
                // written back, and a failed write is only logged.
                if (noticeList.size > 0) {
                    for (notice in noticeList) {
                        if (notice.isRead == 0) {
                            Timber.e("update id:${notice.id}")
                            notice.isRead = 1
                            try {
                                AppState.daoSession!!.insertOrReplace(notice)
                            } catch (e: Exception) {
                                Timber.e(e.message)
                            }
                        }
                    }
                }

            }
        }
    }

    private fun refreshData() {
        // Shows the spinner and stops load-more until the reset page decides whether to re-enable
        // it.
        binding.refreshLayout.isRefreshing = true
        adapter.loadMoreModule.isEnableLoadMore = false
        getData(true)
    }
}
