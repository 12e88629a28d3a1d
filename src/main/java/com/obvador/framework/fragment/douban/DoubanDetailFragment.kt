/*
 * Shows a Douban film and, below it, the app's search results for the film's title. newInstance
 * stores the DoubanMovie as JSON in the arguments, and onViewCreated reads it back, fills the
 * header and sets up a three-column results grid. loadPage fetches the film's page off the main
 * thread and parses its first application/ld+json script into a DoubanDetail. If that succeeds,
 * updateDetail fills the extra fields and searchData searches by the page's name. If it fails,
 * only movie.title is searched. searchData goes through the sources in turn and appends each video
 * to dataList and the adapter on the main thread; when nothing is found, the adapter gets the
 * placeholder string instead.
 */
package com.obvador.framework.fragment.douban

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.obvador.framework.R
import com.obvador.framework.activity.CommonFragmentActivity
import com.obvador.framework.databinding.FragmentDoubanMovieDetailBinding
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import timber.log.Timber
import unnamed.AppState
import unnamed.DoubanCleanDataCoroutine
import unnamed.DoubanDetail
import unnamed.DoubanDetailUpdateCoroutine
import unnamed.DoubanMovie
import unnamed.KeyValueStore
import unnamed.LazyLoadFragment
import unnamed.MultiTypeAdapter
import unnamed.SafeSearchContinuation
import unnamed.SearchDataSource
import unnamed.Video
import unnamed.safeSearchData

/**
 * CommonFragmentActivity page type 14: a Douban film (a list item, or a Douban link with only its url) filled
 * from its Douban page's schema.org data, with the app's sources searched for its title below it.
 */
class DoubanDetailFragment : LazyLoadFragment<FragmentDoubanMovieDetailBinding>() {
    companion object {
        fun newInstance(activity: CommonFragmentActivity, doubanMovie: DoubanMovie): DoubanDetailFragment {
            val fragment = DoubanDetailFragment()
            // The film travels as JSON under "douban_movie", and onViewCreated parses it back with
            // Gson from the same key.
            fragment.arguments = Bundle().apply { putString("douban_movie", Gson().toJson(doubanMovie)) }
            return fragment
        }
    }

    /** The search results: videos, or the placeholder text row when no source has the title. */
    class ResultsAdapter : MultiTypeAdapter(ArrayList()) {
        /**
         * add appends one row, which may be a Video or a String, and clear replaces the list with
         * a new empty one.
         */
        fun add(item: Any) = addData(item)
        fun clear() = setList(ArrayList())
    }

    @JvmField
    var detail: DoubanDetail? = null
    lateinit var movie: DoubanMovie
    val dataList = ArrayList<Any>()
    val filteredList = ArrayList<Any>()
    var pageIndex = 0
    var pageCount = 0
    val mCommonAdapter = ResultsAdapter()
    /**
     * The value is lazy so that getString runs only when the placeholder is first needed, which is
     * after the fragment is attached.
     */
    val placeholder: String by lazy { getString(R.string.no_resource) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        movie = Gson().fromJson(requireArguments().getString("douban_movie"), DoubanMovie::class.java)
        binding.title2Tv.text = movie.title
        binding.ratingValue.text = movie.rate
        movie.directors?.let { binding.tvDirector.text = it.joinToString("·") }
        movie.casts?.let { binding.tvActor.text = it.joinToString("·") }
        // Rows are matched to a binder by their class: Video rows use VideoBinder, and String
        // rows, such as the placeholder, use TextBinder.
        mCommonAdapter.register(Video::class.java, VideoBinder())
        mCommonAdapter.register(String::class.java, TextBinder())
        mCommonAdapter.setOnItemClickListener(SearchDataSource(this, 1))
        binding.recyclerView.layoutManager = GridLayoutManagerWrapper(context, 3)
        binding.recyclerView.adapter = mCommonAdapter
        loadPage()
    }

    /** Reads the film's Douban page (a movie.douban.com link goes to the douban_m_url host), then searches the title. */
    private fun loadPage() {
        val url = (movie.url ?: "").replace("https://movie.douban.com/", KeyValueStore.getStringValue("douban_m_url", "https://movie.douban.com/")!!)
        lifecycleScope.launch {
            val page = withContext(Dispatchers.IO) {
                try {
                    // use closes the response after the body has been read into a String. A null
                    // url was turned into "" above, and building the request from "" throws here
                    // inside the try, so it takes the null-page path.
                    val html = OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use { it.body?.string() }
                    // Only the first ld+json script is parsed. An empty or null page gives an
                    // empty document, so first() is null and page becomes null.
                    val json = Jsoup.parse(html ?: "").select("script[type=application/ld+json]").first()?.data()
                    if (json == null) null else Gson().fromJson(json, DoubanDetail::class.java)
                } catch (e: Exception) {
                    Timber.w(e, "douban page")
                    null
                }
            }
            // Without page data, the loading dialog is dismissed and the film's own title is
            // searched instead. If that title is blank, the placeholder is shown unless rows
            // already exist.
            if (page == null) {
                refreshState()
                val title = movie.title
                if (!title.isNullOrBlank()) {
                    searchData(title)
                } else if (mCommonAdapter.items.isEmpty()) {
                    mCommonAdapter.add(placeholder)
                }
                return@launch
            }
            updateDetail(page)
            // The page's name comes first, then movie.title; if both are null, the search runs
            // with "".
            searchData(page.name ?: movie.title ?: "")
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun updateDetail(page: DoubanDetail) {
        binding.datePublish.text = page.datePublished
        binding.tvDuration.text = page.duration
        // updateDetail runs DoubanDetailUpdateCoroutine on the main thread with this fragment and
        // the parsed page.
        lifecycleScope.launch(Dispatchers.Main, block = DoubanDetailUpdateCoroutine(this, page, null) as suspend CoroutineScope.() -> Unit)
    }

    /** Searches every search source for the title, adding their videos as they come. */
    @Suppress("UNCHECKED_CAST")
    fun searchData(name: String) {
        // The search runs on the IO dispatcher; every change to the list and adapter below
        // switches to Main.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                DoubanCleanDataCoroutine()
                // Sources are searched one after another: each source's flow is collected to its
                // end before the next source id is tried.
                for (id in AppState.getSourceIdsCategory3()) {
                    val flow = (SafeSearchContinuation(name, null) as suspend (Long) -> Flow<Video>).invoke(id)
                    flow.collect { video ->
                        withContext(Dispatchers.Main) {
                            dataList.add(video)
                            mCommonAdapter.add(video)
                        }
                    }
                }
                // This runs only after every source has finished. If no video arrived, the single
                // placeholder row takes the place of an empty grid.
                withContext(Dispatchers.Main) {
                    refreshState()
                    if (mCommonAdapter.items.isEmpty()) {
                        mCommonAdapter.add(placeholder)
                    }
                }
            } catch (e: Exception) {
                // An exception from any source stops the loop, skipping the remaining sources, and
                // hands the title to safeSearchData.
                safeSearchData(name, this@DoubanDetailFragment)
            }
        }
    }

    /**
     * This only hides the loading dialog, and both search paths call it before showing results or
     * the placeholder.
     */
    fun refreshState() {
        hideLoadingDialog()
    }

    private class VideoBinder : QuickItemBinder<Video>() {
        override fun getLayoutId() = R.layout.item_search_result
        override fun convert(holder: BaseViewHolder, data: Video) {
            holder.setText(R.id.tv_title, data.title)
        }
    }

    private class TextBinder : BaseItemBinder<String, BaseViewHolder>() {
        /**
         * The placeholder row is a bare TextView built in code rather than inflated from a layout,
         * so convert casts itemView back to TextView.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(TextView(parent.context))
        override fun convert(holder: BaseViewHolder, data: String) {
            (holder.itemView as TextView).text = data
        }
    }
}
