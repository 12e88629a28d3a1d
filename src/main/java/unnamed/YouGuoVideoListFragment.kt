/*
 * Shows videos in a two-column grid that fills page by page, with pull-to-refresh and a manual
 * load-more footer. onViewCreated sets up the adapter, status layout and listeners. onResume and
 * loadData both go through startRefresh to getData(true). getData picks a feed from videoIndex and
 * resets or advances the page counter. It collects the request flow on the IO dispatcher and
 * relaunches each result and the final status update on lifecycleScope.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentYouguoVideoBinding
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper
import timber.log.Timber

/**
* 视频列表Fragment：网格展示视频，支持下拉刷新和加载更多
*/
class YouGuoVideoListFragment : LazyLoadFragment<FragmentYouguoVideoBinding>() {

  /**
   * Same value as the videoIndex that makes getData load the general feed through fetchVideos.
   */
  companion object { const val DEFAULT_INDEX: Int = 0 }

  /**
   * 0 selects the general feed; n > 0 selects AppState.cachedList[n - 1], so index 3 reads element
   * 2.
   */
  var videoIndex = 0
  var currentItem: Catalog? = null
  val repository = AppState.AdSettings.getSourceConfig(2L)
  /**
   * Starts at 1; a refresh resets it to 1 and each load-more raises it before its request.
   */
  var page = 1
  val recommendList = arrayListOf<Catalog>()
  lateinit var layoutManager: GridLayoutManagerWrapper
  val items = arrayListOf<Any>()
  lateinit var statusLayoutManager: StatusLayoutManager
  var dataOffset = 0
  lateinit var mAdapter: VideoAdapter
  lateinit var progressDialog: TopSmoothScroller

  override fun onAttach(context: Context) {
    super.onAttach(context)
    // Without arguments the index stays 0, the general feed.
    if (arguments != null) videoIndex = requireArguments().getInt("index")
  }

  override fun onResume() {
    super.onResume()
    // Reloads only when the fragment is visible and the grid is empty; mAdapter is assigned in
    // onViewCreated, which runs before onResume.
    if (!isVisible) return
    if (mAdapter.data.isEmpty()) {
      statusLayoutManager.showLoading()
      startRefresh()
    }
  }

  override fun onDestroy() {
    super.onDestroy()
  }

  override fun onViewCreated(
    view: View,
    savedInstanceState: Bundle?
  ) {
    super.onViewCreated(view, savedInstanceState)
    layoutManager = GridLayoutManagerWrapper(context, 2)
    binding.recyclerView.layoutManager = layoutManager
    mAdapter = VideoAdapter(VideoAdapterListener(this@YouGuoVideoListFragment))
    mAdapter.setList(ArrayList())
    binding.recyclerView.adapter = mAdapter
    val statusBuilder = StatusLayoutManager.Builder(binding.refreshLayout)
    statusBuilder.backgroundColor = ContextCompat.getColor(requireContext(), R.color.theme_color_primary)
    statusBuilder.clickListener = StatusClickListener(this@YouGuoVideoListFragment)
    statusLayoutManager = StatusLayoutManager(statusBuilder)
    binding.btnTop.setOnClickListener(ScrollTopClickListener(this@YouGuoVideoListFragment))
    progressDialog = TopSmoothScroller(requireContext())
    binding.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))

    // 设置下拉刷新
    binding.refreshLayout.setOnRefreshListener(MediaSourceItemClickListener(this@YouGuoVideoListFragment, 5))

    // 设置加载更多
    mAdapter.loadMoreModule.setOnLoadMoreListener(LoadMoreListener(this@YouGuoVideoListFragment, 6))
    // Load-more may fire even when the first page does not fill the screen, but is not triggered
    // automatically on reaching the end.
    mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = true
    mAdapter.loadMoreModule.isAutoLoadMore = false

    // Filled only while empty, so recreating the view does not add the recommendations twice.
    if (recommendList.isEmpty()) recommendList += AppState.AdSettings.getRecommendList()
    binding.recyclerView.addOnScrollListener(VideoListScrollListener(this@YouGuoVideoListFragment))
  }

  fun startRefresh() {
    binding.refreshLayout.isRefreshing = true
    // Load-more is turned off during a refresh, so a load-more request cannot change page at the
    // same time.
    mAdapter.loadMoreModule.isEnableLoadMore = false
    getData(true)
  }

  override fun loadData() {
    startRefresh()
  }

  fun getData(isRefresh: Boolean) {
    viewLifecycleOwner.lifecycleScope.launch {
      // 分类id
      if (videoIndex > 0 && videoIndex - 1 < AppState.cachedList.size) {
        currentItem = AppState.cachedList[videoIndex - 1]
      }
      Timber.e(currentItem.toString())
      if (isRefresh) {
        page = 1
        dataOffset = 0
        items.clear()
        mAdapter.setList(ArrayList())
        statusLayoutManager.showLoading()
      } else {
        // The counter rises before the request, so the first load-more after a refresh asks for
        // page 2.
        page++
      }

      // 在IO线程执行数据请求
      withContext(Dispatchers.IO) {
        if (videoIndex == 0) {
          repository.fetchVideos(page, MediaOption.fromInterval(AppState.getAdInterval()))
              .catch {
                if (isVisible) activity?.runOnUiThread(UiRunnable(this@YouGuoVideoListFragment, 3))
              }
              .collect { column ->
                // 切换到主线程处理UI更新
                lifecycleScope.launch {
                  showColumnResult(this@YouGuoVideoListFragment, column)
                }
              }
        } else {
          // With no category resolved, no request is made and only the status update below runs.
          currentItem?.let {
            repository.fetchCatalogVideos(page, it, null)
                .catch { error ->
                  error.printStackTrace()
                  Timber.e(error.toString())
                  if (isVisible) lifecycleScope.launch { AppUtilities.showInfoToast(resources.getString(R.string.error_data)) }
                }
                .collect { vedioModel ->
                  lifecycleScope.launch {
                    showVideoResult(this@YouGuoVideoListFragment, vedioModel)
                  }
                }
          }
        }

        // 更新UI状态
        lifecycleScope.launch {
          if (isRefresh)
            binding.refreshLayout.isRefreshing = false
          else
            mAdapter.loadMoreModule.loadMoreComplete()

          if (mAdapter.data.isEmpty())
            statusLayoutManager.showContent()
        }
      }
    }
  }
}
