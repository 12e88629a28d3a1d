/*
 * Builds the recommend page as one RecyclerView whose rows are typed sections: banners, top
 * buttons, source names, a filter row and video columns. Each row is drawn by the binder
 * registered for its class. Data comes from MovieRecommendLoader through getData, where
 * pull-to-refresh asks for a fresh load and the load-more footer asks for the next one. While the
 * view exists, EventBus delivers BannerRefreshEvent, which reloads the banner headers off the main
 * thread. The shared row helper gives the button and source rows a full-width horizontal layout.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obvador.framework.R
import com.obvador.framework.activity.MovieAllActivity
import com.obvador.framework.databinding.FragmentMovieHomeBinding
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.google.gson.Gson
import com.obvador.framework.activity.MovieDetailActivity
import com.obvador.framework.activity.WebNavCommonActivity
import com.youth.banner.Banner
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Recommend page of the home tab: banners, the top buttons, the source row and the recommended
 * sections of every source, loaded page by page by MovieRecommendLoader.
 */
class MovieRecommendFragment : LazyLoadFragment<FragmentMovieHomeBinding>() {
    /** The rows above the sections: each holds its items in list. */
    class FilterSection { val list = ArrayList<Any>() }
    /**
     * Holds the top buttons in display order, one equal-width cell each.
     */
    class TopButtonSection { val list = ArrayList<TopButton>() }
    /**
     * Holds source ids; CategoryBinder turns each id into its name through AppState.
     */
    class CategorySection { val list = ArrayList<Long>() }
    class BannerSection { val list = ArrayList<BannerItem>() }

    val filterSection = FilterSection()
    val topButtonSection = TopButtonSection()
    val categorySection = CategorySection()
    val bannerSection = BannerSection()
    val sections = ArrayList<Any>()
    val movieIds = ArrayList<Long>()
    var adLoader: Any? = null
    var adEnabled = false
    var page = 1
    var errorCount = 0
    lateinit var mAdapter: RecommendAdapter
    private val loader = MovieRecommendLoader()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = RecommendAdapter()
        // Binders are chosen by the class of the row object, so a new row type needs its binder
        // registered here.
        mAdapter.addItemBinder(BannerSection::class.java, BannerBinder())
        mAdapter.addItemBinder(TopButtonSection::class.java, TopButtonBinder())
        mAdapter.addItemBinder(CategorySection::class.java, CategoryBinder())
        // FilterSection rows get a binder that draws nothing, so the row sits in the list with no
        // content.
        mAdapter.addItemBinder(FilterSection::class.java, CategoryBinder.Empty())
        // Video columns take their item views from a ColumnBinderFactory that holds this fragment.
        mAdapter.addItemBinder(VideoColumn::class.java, VideoColumnBinder(ColumnBinderFactory(this)))
        binding.recyclerView.layoutManager = LinearLayoutManagerWrapper(context)
        binding.recyclerView.adapter = mAdapter
        binding.refreshLayout.setOnRefreshListener { getData(true) }
        mAdapter.loadMoreModule.setOnLoadMoreListener { getData(false) }
        // With this off, a first page too short to fill the screen does not trigger load-more on
        // its own.
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.btnTop.setOnClickListener { binding.recyclerView.scrollToPosition(0) }
        // The refresh spinner is shown for the first load, which starts on the next line.
        binding.refreshLayout.isRefreshing = true
        getData(true)
        // Registration here is paired with unregistering in onDestroyView, so each view lifetime
        // registers once; EventBus rejects a second registration of the same subscriber.
        EventBus.getDefault().register(this)
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /** The config stored new banners (ConfigParser): they go above the rows now. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBannerRefreshEvent(event: BannerRefreshEvent) {
        // loadHeaders runs on Dispatchers.Default in the fragment's lifecycle scope, keeping the
        // work off the main thread that delivers the event.
        lifecycleScope.launch(Dispatchers.Default) { loadHeaders(this@MovieRecommendFragment) }
    }

    fun getData(refresh: Boolean) {
        // Each call launches a new coroutine. refresh is true for pull-to-refresh and the first
        // load, and false for load-more.
        lifecycleScope.launch { loader.getData(this@MovieRecommendFragment, refresh) }
    }

    /** The first page's rows are in place: load-more waits for the sections. */
    fun finishLoading() {
        mAdapter.loadMoreModule.loadMoreComplete()
    }

    /** The list of the page: sections of several types, replaced at once on a refresh. */
    class RecommendAdapter : BaseBinderAdapter(), LoadMoreModule {
        /**
         * The adapter gets a copy of the list, so later edits to the caller's list do not change
         * the rows directly.
         */
        fun replaceAll(list: List<Any>) = setList(ArrayList(list))
    }

    /** A row of the top buttons (icon over label). */
    class TopButtonBinder : BaseItemBinder<TopButtonSection, BaseViewHolder>() {
        /**
         * Rows are plain horizontal LinearLayouts made by row; the buttons are added in convert.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(row(parent))

        override fun convert(holder: BaseViewHolder, data: TopButtonSection) {
            val row = holder.itemView as LinearLayout
            // Holders are recycled, so the old children are removed before rebinding; otherwise
            // buttons from an earlier binding would pile up in the row.
            row.removeAllViews()
            for (button in data.list) {
                val item = LayoutInflater.from(row.context).inflate(R.layout.item_movie_buttons, row, false)
                item.findViewById<ImageView>(R.id.item_iv).setImageResource(button.icon)
                item.findViewById<TextView>(R.id.item_tv).text = button.string
                item.setOnClickListener(button.click)
                // A width of 0 with weight 1 shares the row width equally: four buttons take a
                // quarter each.
                row.addView(item, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }
    }

    /** A row of the source names; a tap opens the categories of that source. */
    class CategoryBinder : BaseItemBinder<CategorySection, BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(row(parent))

        override fun convert(holder: BaseViewHolder, data: CategorySection) {
            val row = holder.itemView as LinearLayout
            row.removeAllViews()
            for (sourceId in data.list) {
                val name = TextView(row.context)
                name.text = AppState.instance.getSourceName(sourceId)
                name.gravity = Gravity.CENTER
                name.setOnClickListener {
                    // The source id is passed as the Long extra sourceId of MovieAllActivity.
                    it.context.startActivity(Intent(it.context, MovieAllActivity::class.java).putExtra("sourceId", sourceId))
                }
                row.addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
        }

        /** The filter row has no view of its own. */
        class Empty : BaseItemBinder<FilterSection, BaseViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = BaseViewHolder(row(parent))
            override fun convert(holder: BaseViewHolder, data: FilterSection) {}
        }
    }

    /**
     * The banners at the top (cover and title). A tap opens the banner's data by its type: 1 a link, in
     * the in-app browser (as the web directory's entries); 2 a video (as JSON, the form screens hand
     * videos on in), in the detail screen.
     */
    class BannerBinder : BaseItemBinder<BannerSection, BaseViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val banner = Banner<BannerItem, BannerAdapter<BannerItem, BannerViewHolder>>(parent.context)
            // The banner is 160 dp tall, converted to pixels by the screen density: at density 3.0
            // that is 480 px.
            banner.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (160 * parent.resources.displayMetrics.density).toInt())
            return BaseViewHolder(banner)
        }

        @Suppress("UNCHECKED_CAST")
        override fun convert(holder: BaseViewHolder, data: BannerSection) {
            val banner = holder.itemView as Banner<BannerItem, BannerAdapter<BannerItem, BannerViewHolder>>
            // Each bind builds the banner adapter from a fresh copy of the section's banners.
            banner.setAdapter(object : BannerAdapter<BannerItem, BannerViewHolder>(ArrayList(data.list)) {
                override fun onBindView(holder: BannerViewHolder, item: BannerItem, position: Int, size: Int) {
                    holder.title.text = item.title
                    // A null or empty cover skips Glide, so no image is loaded for that banner.
                    if (!item.cover.isNullOrEmpty()) Glide.with(holder.image).load(item.cover).into(holder.image)
                }
            })
            banner.setOnBannerListener { item, _ ->
                when (item.type) {
                    1 -> WebNavCommonActivity.Companion().start(banner.context, item.data)
                    2 -> MovieDetailActivity.MovieDetailCompanion.startWithDefaults(banner.context, Gson().fromJson(item.data, Video::class.java), null, 28)
                }
            }
        }
    }

    companion object {
        /**
         * Used by the three row binders: a horizontal LinearLayout, full width and as tall as its
         * content.
         */
        fun row(parent: ViewGroup): LinearLayout {
            val row = LinearLayout(parent.context)
            row.orientation = LinearLayout.HORIZONTAL
            row.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            return row
        }
    }
}
