/*
 * Bookmark list screen: onViewCreated registers the row binders, wires up delete and
 * pull-to-refresh, then loads; loading runs WebFavReadCoroutine on the IO dispatcher, and the
 * delete dialog clears the table before the shown list.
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
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * CommonFragmentActivity page type 20 (web_bm): the saved web bookmarks. WebFavReadCoroutine (an
 * extension on this class) fills favList and the adapter.
 */
class WebFavListFragment : LazyLoadFragment<WebMediaListBinding>() {
    /**
     * Kept alongside the adapter's list; the delete path clears both.
     */
    var favList: MutableList<WebFavEntity> = mutableListOf()
    lateinit var mAdapter: StickyHeaderListAdapter

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = StickyHeaderListAdapter()
        // Both bookmark rows and an EmptyState row can appear, each drawn by its own binder.
        mAdapter.register(WebFavEntity::class.java, WebFavItemDelegate(), null)
        mAdapter.register(EmptyState::class.java, EmptyDelegate(), null)
        binding.recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.adapter = mAdapter
        binding.delete.setOnClickListener { showDeleteAllDialog() }
        binding.refreshLayout.setOnRefreshListener { loadData() }
        // The first load happens here, without waiting for a pull.
        loadData()
    }

    public override fun loadData() {
        // The IO dispatcher keeps the database read off the main thread, and lifecycleScope
        // cancels it when the fragment's lifecycle ends.
        lifecycleScope.launch(Dispatchers.IO) { WebFavReadCoroutine() }
    }

    /** The delete button, as on the web history page: after a confirmation every bookmark is deleted. */
    @MainThread
    private fun showDeleteAllDialog() {
        MaterialDialog(requireContext(), BottomSheet()).show {
            message(R.string.delete_all_bookmarks_title)
            negativeButton(R.string.cancel)
            positiveButton(R.string.ok) { dialog ->
                dialog.dismiss()
                lifecycleScope.launch {
                    // requireNotNull throws if no database session exists; the table is emptied
                    // before the screen changes.
                    withContext(Dispatchers.IO) { requireNotNull(AppState.daoSession).webFavDbDao.deleteAll() }
                    // This runs back on lifecycleScope's main dispatcher; if deleteAll threw,
                    // these lines do not run and the list stays as it was.
                    favList.clear()
                    mAdapter.submitList(mutableListOf())
                }
            }
        }
    }

    fun hideLoading() {
        // Stops the pull-to-refresh spinner.
        binding.refreshLayout.isRefreshing = false
    }
}
