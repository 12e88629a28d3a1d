/*
 * Shows a paged list of search results for a keyword taken from the launching intent, and lets the
 * user refresh, load more pages or search again from the search bar. onCreate wires the refresh
 * layout, the adapter's load-more module, the search bar and the status layout, then starts the
 * first search only when the "video" extra does not parse to a VideoDetail. Every search goes
 * through searchData, which resets or advances the shared page counter and results list, collects
 * the repository flow in another coroutine context, and posts the new batch to
 * ShowSearchResultTask on the UI thread.
 */
package com.obvador.framework.activity

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.obvador.framework.databinding.ActivitySearchBinding
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.mancj.materialsearchbar.MaterialSearchBar
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.catch
import timber.log.Timber
import unnamed.AppState
import unnamed.BaseActivity
import androidx.core.content.ContextCompat
import unnamed.ConfigHolder
import com.google.gson.Gson as GsonWrapper
import unnamed.MediaSourceItemClickListener
import unnamed.SearchRefreshListener
import unnamed.SearchResultAdapter
import unnamed.SearchRetryListener
import unnamed.ShowSearchResultTask
import unnamed.StatusLayoutManager
import com.google.gson.reflect.TypeToken
import unnamed.Video
import unnamed.VideoDetail

class YGSearchListActivity : BaseActivity(), MaterialSearchBar.OnSearchActionListener {

    companion object {
        const val NO_RESULT = 0
    }

    private lateinit var binding: ActivitySearchBinding

    /**
     * Last confirmed query; refreshes reuse it and the search bar text is restored to it.
     */
    internal var keyword = ""
    private var video: VideoDetail? = null
    private val repository = AppState.instance.getSourceConfig(2)
    internal var results = ArrayList<Video>()
    internal lateinit var mAdapter : SearchResultAdapter
    /**
     * One-based page of the latest loaded batch, shared by refresh and load-more.
     */
    internal var page = 1
    /**
     * Kept so onResume can tell whether a search is still running before starting another.
     */
    private var searchJob: Job? = null

    private lateinit var loadingHelper: StatusLayoutManager

    override fun createContentView(): View {
        binding = ActivitySearchBinding.inflate(layoutInflater)
        return binding.root
    }

    private fun refreshSearch() {
        binding.refreshLayout.isRefreshing = true
        // Load-more is turned off while the list is reset, so a paging request does not run
        // alongside the refresh.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        searchData(keyword, true)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        keyword = intent.getStringExtra("key").toString()
        video = GsonWrapper().fromJson(
            intent.getStringExtra("video").toString(),
            object : TypeToken<VideoDetail>() {}.type
        )
        binding.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        binding.refreshLayout.setOnRefreshListener(SearchRefreshListener(this, 2))
        mAdapter = SearchResultAdapter(results)
        mAdapter.loadMoreModule.setOnLoadMoreListener(MediaSourceItemClickListener(this, 2))
        // Loads the next page automatically near the list end, but not when the first page is too
        // short to fill the screen.
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        val linearLayoutManager = LinearLayoutManagerWrapper(this)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = mAdapter
        binding.searchBar.setOnSearchActionListener(this)
        val builder = StatusLayoutManager.Builder(binding.refreshLayout)
        builder.color = ContextCompat.getColor(this, R.color.colorPrimary)
        builder.retryListener = SearchRetryListener(this)
        loadingHelper = StatusLayoutManager(builder)
        if (video == null) {
            searchData(keyword, true)
        } else {
            results.addAll(emptyList())
        }
        binding.searchBar.setText(keyword)
        binding.searchBar.findViewById<TextView>(R.id.mt_text).visibility = View.VISIBLE
        binding.searchBar.findViewById<TextView>(R.id.mt_text).text = keyword
    }

    override fun onResume() {
        super.onResume()
        // A null job also passes this check, so an empty list with no search started yet triggers
        // a refresh.
        if (results.size == 0 && searchJob?.isActive != true) {
            refreshSearch()
        }
    }

    override fun onSearchStateChanged(enabled: Boolean) {
        if (!enabled) {
            binding.searchBar.findViewById<TextView>(R.id.mt_text).visibility = View.VISIBLE
            binding.searchBar.findViewById<TextView>(R.id.mt_text).text = keyword
        }
    }

    override fun onSearchConfirmed(searchQuery: CharSequence?) {
        // Blank or null queries are ignored and the previous keyword stays in effect.
        if (searchQuery == null || searchQuery.isBlank()) return
        keyword = searchQuery.toString()
        searchData(keyword, true)
    }

    override fun onButtonClicked(buttonCode: Int) {
        // 2 leaves the screen, 3 restores the keyword and closes the search bar
        when (buttonCode) {
            2 -> finish()
            3 -> {
                binding.searchBar.findViewById<TextView>(R.id.mt_text).text = keyword
                binding.searchBar.closeSearch()
            }
        }
    }

    /**
     * A refresh restarts at page 1 with an empty list; otherwise the next page is requested and
     * appended.
     */
    internal fun searchData(query: String, isRefresh: Boolean) {
        searchJob = lifecycleScope.launch {
            if (isRefresh) {
                page = 1
                results.clear()
            } else {
                page += 1
            }
            withContext(ConfigHolder.secondConfig) {
                val item = ArrayList<Video>()
                repository.search(page, query, null)
                    .catch {
                        Timber.e(it)
                    }.collect {
                        Timber.e("$it")
                        item.add(it)
                    }
                // An empty page undoes the increment, so the next load-more asks for the same page
                // again: after page 3 returns nothing, page goes back to 2 and the next request is
                // for 3.
                if (item.size > 0) {
                    results.addAll(item)
                } else {
                    page -= 1
                }
                Timber.e("$results")
                // Only this call's batch is handed over, not the whole accumulated results list.
                runOnUiThread(ShowSearchResultTask(this@YGSearchListActivity, item, 1))
            }

        }
    }

}
