package unnamed

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.databinding.WebMediaListBinding
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * CommonFragmentActivity page type 20 (web_bm): the saved web bookmarks. WebFavReadCoroutine (an
 * extension on this class) fills favList and the adapter.
 */
class WebFavListFragment : LazyLoadFragment<WebMediaListBinding>() {
    var favList: MutableList<WebFavEntity> = mutableListOf()
    lateinit var mAdapter: StickyHeaderListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = StickyHeaderListAdapter()
        mAdapter.register(WebFavEntity::class.java, WebFavItemDelegate(), null)
        mAdapter.register(EmptyState::class.java, EmptyDelegate(), null)
        binding.recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { loadData() }
        loadData()
    }

    public override fun loadData() {
        lifecycleScope.launch(Dispatchers.IO) { WebFavReadCoroutine() }
    }

    fun hideLoading() {
        binding.refreshLayout.isRefreshing = false
    }
}
