/*
 * Live TV catalog list: onViewCreated binds the adapter and pull-to-refresh, refresh launches
 * ZhiboRefreshTask, loadData and onResume both call refresh, and tapping a row opens
 * MovieDetailActivity in TV mode for that catalog.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.activity.MovieDetailActivity
import com.obvador.framework.databinding.FragmentZhiboBinding

/** The live list: the saved live TV catalogs, refreshed by pulling down (ClickRouter); a tap plays the catalog. */
class ZhiBoFragment : LazyLoadFragment<FragmentZhiboBinding>() {

    /** One row per catalog, showing its name. */
    class CatalogAdapter : BaseQuickAdapter<TvLiveCatalog, BaseViewHolder>(android.R.layout.simple_list_item_1),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: TvLiveCatalog) {
            holder.setText(android.R.id.text1, item.name)
        }
    }

    /**
     * Created with the fragment, so it keeps its loaded rows while the view is recreated.
     */
    val mAdapter = CatalogAdapter()

    /**
     * Exposes the fragment's binding as a plain ViewBinding.
     */
    fun getViewBinding(): ViewBinding = binding

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // The tapped row's catalog is read from the adapter by position.
        mAdapter.setOnItemClickListener { _, _, position -> openCatalog(mAdapter.getItem(position)) }
    }

    /** Plays the catalog's channels: the TV detail screen with the catalog (its theme JSON), from its first channel. */
    fun openCatalog(catalog: TvLiveCatalog) {
        // playPosition is put as a Long, and playIndex 0 starts at the first channel.
        val intent = Intent(requireContext(), MovieDetailActivity::class.java)
            .putExtra("isTv", true)
            .putExtra("theme", catalog.json)
            .putExtra("playIndex", 0)
            .putExtra("playPosition", 0L)
        startActivity(intent)
    }

    override fun loadData() {
        refresh()
    }

    /** A page shown with an empty list loads it, as the schedule tab does (the main screen's pager sets no visible hint). */
    override fun onResume() {
        super.onResume()
        // Only a visible fragment with no rows reloads, so returning to a filled list does not
        // fetch it again.
        if (isVisible && mAdapter.data.isEmpty()) refresh()
    }

    /** Shows the spinner, stops load-more and reloads the list (what ClickRouter's refresh does). */
    fun refresh() {
        binding.refreshLayout.isRefreshing = true
        // Load-more is turned off while the full reload runs.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        // Runs ZhiboRefreshTask in this fragment's lifecycle scope.
        CoroutineLauncher.launchDefault(CoroutineLauncher.lifecycleScopeOf(this), null, ZhiboRefreshTask(this, null), 3)
    }
}
