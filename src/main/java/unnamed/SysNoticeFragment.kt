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

    private var page: Int = START_PAGE
    lateinit var layoutManager: LinearLayoutManagerWrapper

    private val notices = ArrayList<MetaSystemNotice>()
    private val adapter = NoticeAdapter(notices)


    /**
     * Left empty; the first load happens in onViewCreated through refreshData.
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
        adapter.loadMoreModule.isAutoLoadMore = true
        // Load-more is not triggered while the first page does not fill the screen.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        layoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = adapter
        refreshData()
    }

    private fun getData(reset: Boolean) {
        if (reset) {
            // A reset restarts at START_PAGE and clears the list; otherwise one page is added.
            page = START_PAGE
            notices.clear()
        } else {
            page++
        }
        lifecycleScope.launch {
            withContext(Dispatchers.IO) {
                // The page is read once for a fixed offset: page 2 reads rows 20 to 29.
                val pageFun = page
                val noticeList = try {
                    val noticeGreenDao: MetaSystemNoticeDao =
                        AppState.daoSession!!.metaSystemNoticeDao
                    val queryBuilder = noticeGreenDao.queryBuilder()
                    // Unread notices first, then newest by create time, with id breaking ties.
                    queryBuilder.orderAsc(MetaSystemNoticeDao.Properties.IsRead)
                    queryBuilder.orderDesc(MetaSystemNoticeDao.Properties.CreateTime)
                    queryBuilder.orderDesc(MetaSystemNoticeDao.Properties.Id)
                    queryBuilder.offset(pageFun * 10)
                    queryBuilder.limit(10)
                    queryBuilder.list()
                } catch (e: Exception) {
                    Timber.e(e)
                    // A failed query counts as an empty page, which turns load-more off.
                    ArrayList<MetaSystemNotice>()
                }
                Timber.e("query system notices:${noticeList.size}")
                notices.addAll(noticeList)

                withContext(Dispatchers.Main) {
                    // A page under 10 rows means no more data, so load-more stops.
                    adapter.loadMoreModule.isEnableLoadMore = noticeList.size >= 10
                    binding.refreshLayout.isRefreshing = false
                    adapter.loadMoreModule.loadMoreComplete()
                    adapter.setList(notices)
                }
                // Each unread notice shown is marked read and saved back; failures are logged per
                // row.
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

    companion object {
        const val START_PAGE = 0
    }

    private fun refreshData() {
        // Load-more stays off during refresh until getData sees a full page.
        binding.refreshLayout.isRefreshing = true
        adapter.loadMoreModule.isEnableLoadMore = false
        getData(true)
    }
}
