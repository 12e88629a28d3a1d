package unnamed

import android.os.Bundle
import android.view.View
import com.obvador.framework.databinding.WebMediaListBinding
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper

/**
 * CommonFragmentActivity page type 20 (web_bm): the saved web bookmarks. WebFavReadCoroutine (an
 * extension on this class) fills favList and the adapter; loadData starts it once that file compiles.
 */
class WebFavListFragment : LazyLoadFragment<WebMediaListBinding>() {
    var favList: MutableList<WebFavEntity> = mutableListOf()
    lateinit var mAdapter: StickyHeaderListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = StickyHeaderListAdapter()
        binding.recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { loadData() }
        loadData()
    }

    public override fun loadData() {
        // TODO(lead): launch WebFavReadCoroutine() on Dispatchers.IO here when it compiles
        // (it still lacks AdProvider and the adapter's setEmptyState/setData).
        hideLoading()
    }

    fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }
}
