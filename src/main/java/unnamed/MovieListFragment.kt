/*
 * Shows a three-column grid of movie entries fetched page by page from a JSON search endpoint,
 * narrowed by a row of theme tabs and several filter rows shown as list headers. initViews builds
 * the adapter, the pull-to-refresh and load-more hooks, the status layout, the theme list and the
 * filter header rows, and gives each filter key its first label in filters. refreshData and the
 * load-more listener both go through getData, which builds the query URL from currentTheme and
 * filters, fetches and parses on the IO dispatcher, and posts the result back to the main thread
 * to replace or append entries. The page counter is shared state: reset to 0 on refresh, raised
 * before a next-page request and lowered again when that request fails.
 */
package unnamed

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentCommonBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper
import java.net.URLEncoder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import timber.log.Timber
import com.google.gson.Gson as GsonWrapper
import okhttp3.OkHttpClient as HttpConfig
import okhttp3.Request as HttpRequest

/**
 * LazyLoadFragment's loadData hook is overridden here to start a full refresh.
 */
class MovieListFragment : LazyLoadFragment<FragmentCommonBinding>() {

    /**
     * Zero-based page index; the request offset is page * 20, so page 2 asks for start=40.
     */
    var page= 0



    lateinit var adapter: MovieGridAdapter
    /**
     * Handed to MovieGridAdapter at construction and indexed by item clicks; onResume reloads only
     * while its size is 0.
     */
    var items=ArrayList<DoubanMovie>()
    /**
     * LinkedHashMap keeps insertion order, so the header rows appear as genres, countries,
     * year_range, tags, then sort.
     */
    val genres= LinkedHashMap<String, List<String>>()
    lateinit var statusLayoutManager: StatusLayoutManager
    lateinit var themeList:ArrayList<String>
    lateinit var gridLayoutManager: GridLayoutManagerWrapper
    /**
     * Starts as themeList[0]; getData sends it as a tag unless it is the first of several themes.
     */
    lateinit var currentTheme: String
    /**
     * Fetches the first page again only when the fragment is visible and nothing has been loaded
     * yet.
     */
    override fun onResume() {
        super.onResume()
        if (isVisible){
            if (items.size==0){
                Timber.i("onResume")
                refreshData()
            }

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    /**
     * Rebuilds the views and requests the first page again whenever the view state is restored.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        initViews()
        refreshData()
    }

    override fun loadData() {
        Timber.i("loadData")
        refreshData()
    }

    /** Loads the next page (refresh = false) or the first page again (refresh = true). */
    fun loadData(refresh: Boolean) = getData(refresh)


    fun initViews(){

        adapter = MovieGridAdapter(items)
        // Load-more stays off until the first successful response turns it on in getData.
        adapter.loadMoreModule.isEnableLoadMore = false

        binding.refreshLayout.also {
            it.isEnabled  = true
            it.setOnRefreshListener { refreshData() }
        }
        // The next page is requested only through this listener, as getData(false).
        adapter.loadMoreModule.setOnLoadMoreListener { getData(false) }
        adapter.loadMoreModule.isAutoLoadMore = false
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false


        gridLayoutManager = GridLayoutManagerWrapper(context, 3)
        binding.recyclerView.also { rv ->
            rv.layoutManager = gridLayoutManager
            rv.adapter = adapter
            // The tapped entry is looked up in items by the position the adapter reports.
            adapter.setOnItemClickListener { _, _, position ->
                JumpHelper.goJump(context,items[position])


            }
        }
        statusLayoutManager = StatusLayoutManager.Builder(binding.refreshLayout).apply {
            backgroundColor = ContextCompat.getColor(requireContext(), R.color.colorPrimary)
            // Retrying shows the loading dialog and reloads from the first page.
            retryListener = object : OnRetryListener {
                override fun onRetry() {
                   showLoadingDialog()
                    refreshData()
                }
            }

        }.build()
        binding.lyTop.isVisible=true
        // With limited categories there is a single theme, so themeList.size is 1 and getData
        // always sends that theme as a tag.
        if (AppState.instance.limitedCategories().isNotEmpty()){
           themeList= arrayOf("动漫").toCollection(ArrayList())
        }else{
            themeList= arrayOf("全部形式","电影","电视剧","综艺","动漫","纪录片","短片").toCollection(ArrayList())
        }
        currentTheme=themeList[0]

        binding.magicTheme.isVisible=true

        binding.magicTheme.navigator= CommonNavigator(activity).apply {
            adapter = ThemeNavigatorAdapter(this@MovieListFragment,this)
        }

        // Cleared so that a repeated initViews starts from just the five lists below.
        genres.clear()
        genres["genres"]= arrayOf("全部类型","剧情","喜剧","动作","爱情","情色","科幻","动画","悬疑","惊悚","恐怖","犯罪","同性","音乐","歌舞","传记","历史","战争","西部","奇幻","冒险","灾难","武侠").toCollection(ArrayList())
        genres["countries"]=arrayOf("全部地区","中国大陆","欧美","美国","中国香港","中国台湾","日本","韩国","英国","法国","德国","意大利","西班牙","印度","泰国","俄罗斯","伊朗","加拿大","澳大利亚","爱尔兰","瑞典","巴西","丹麦").toCollection(ArrayList())
        genres["year_range"]=arrayOf("全部年代","2023","2022","2021","2020","2019","2010年代","2000年代","90年代","80年代","70年代","60年代","更早").toCollection(ArrayList())
        genres["tags"]=arrayOf("全部特色","经典","青春","文艺","搞笑","励志","魔幻","感人").toCollection(ArrayList())
        genres["sort"]= arrayOf("近期热门","标记最多","评分最高","最新上映").toCollection(ArrayList())
        // The header loop below overwrites this with the first sort label, which getData turns
        // back into U.
        filters["sort"]="U"
        Timber.i("genres.size=${genres.size}")
        // Header rows are rebuilt from scratch on each call.
        adapter.removeAllHeaderView()
        for (item in genres.entries) {
            Timber.i("entry=${item.key},${item.value}")

            // Only lists with more than one label get a header row; every list here qualifies.
            if (item.value.size>1){
                var key=item.key
                val value =item.value
                val magicIndicatorKey =MagicIndicator(context).also {
                    // Width -1 fills the parent; height is 30dp.
                    it.layoutParams= LinearLayout.LayoutParams(-1, DensityUtil.dp2px(requireContext(),30f))
                    it.navigator=CommonNavigator(activity).apply {
                        adapter  = FilterNavigatorAdapter(value,this@MovieListFragment,key, this)
                    }


                    it.setPadding(
                        DensityUtil.dp2px(requireContext(), 5f),
                        DensityUtil.dp2px(requireContext(), 5f),
                        DensityUtil.dp2px(requireContext(), 5f),
                        DensityUtil.dp2px(requireContext(), 5f)
                    )
                }
                adapter.addHeaderView(magicIndicatorKey)
                // Each filter starts at its first label; all but sort contain "全部" there, so
                // getData skips them until another label is chosen.
                filters[item.key] = genres[item.key]!!.get(0)
            }

        }


        // Smooth-scrolls the grid back to position 0; smoothScroller is assigned below, before any
        // click can read it.
        binding.btnTop.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(v: View?) {
                smoothScroller.targetPosition = 0
                binding.recyclerView.layoutManager?.startSmoothScroll(smoothScroller)

            }
        })
        smoothScroller= SmoothScroller(requireContext())
    }
    lateinit var smoothScroller: SmoothScroller

    /**
     * Shows the spinner and blocks load-more while the first page is reloaded.
     */
    fun refreshData() {

        binding.refreshLayout.isRefreshing = true
        adapter.loadMoreModule.isEnableLoadMore = false

        getData(true)
    }
    /**
     * Builds the query, fetches one page of 20 entries, and on success replaces the list (refresh)
     * or appends to it.
     */
    fun getData(refresh:Boolean){

        viewLifecycleOwner.lifecycleScope.launch {
            if (refresh){
                page = 0
                // The list is emptied before the request, so it stays empty while reloading.
                adapter.setList(ArrayList())

            }else{
                page++
            }
            // Base URL comes from KeyValueStore with a built-in default; page 1 gives start=20.
            var url=KeyValueStore.getStringValue("douban_m_url", "https://movie.douban.com/")+"j/new_search_subjects?range=0,10&start=${page * 20}"

            var tuTags=currentTheme
            // The first of several themes means no theme tag; for example theme "电影" with tags
            // "经典" yields tags "电影,经典".
            if (themeList.size>1 && currentTheme==themeList[0]){
                tuTags=""
            }
            if ( filters.containsKey("tags")&&filters["tags"]!="全部特色"){
                if (tuTags.isNotEmpty()){
                    tuTags += "," + filters["tags"]!!.toString()
                }else{
                    tuTags = filters["tags"].toString()
                }


            }
            // Every parameter ends with "&"; the last one is trimmed after the loop.
            url+="&tags="+URLEncoder.encode(tuTags, "utf-8")+"&"
             for (item in  filters.entries){

                Timber.i("filter.key=${item.key},item.value=${item.value} ")
                // Skips blank values, ",", any label containing "全部", and tags, which is already
                // in the tags parameter; the sort label never contains "全部", so sort is always
                // sent.
                if (item.value.isBlank()|| item.value ==","||item.value.contains("全部")||item.key =="tags")continue
                // Labels map to a start,end pair: "2020" gives 2020,2020, "2010年代" gives
                // 2010,2019, "90年代" becomes "1990" and gives 1990,1999, and "更早" gives 1,1959.
                if (item.key =="year_range"){
                    var yearRange:String?=null
                    val date=item.value
                    when {
                        date.contains("全部") ->{
                            yearRange=null
                        }
                        date.contains("更早") ->{
                            yearRange="1,1959"
                        }
                        else->{
                            if (date.contains("年代")){
                                var year=date.replace("年代","")
                                if (year.length == 2) {
                                    year = "19" + year
                                }
                                // A decade that fails toInt leaves yearRange null, so no
                                // year_range parameter is added.
                                try {
                                    val start = year.toInt()
                                    val end = start + 9
                                    yearRange ="${start},${end}"
                                } catch (e: Exception) {
                                    // an unparsable decade adds no year filter
                                }

                            }else{
                                yearRange="${date},${date}"
                            }
                        }
                    }
                    if (yearRange !=null && yearRange.isNotEmpty()){
                        url +="$yearRange".let { item.key+"="+it+"&" }
                    }
                }else if (item.key == "sort"){

                    // Each sort label becomes a one-letter code; an unknown label adds nothing.
                    when (item.value) {
                        "近期热门" -> {
                            url += item.key+"=U&"
                        }
                        "标记最多" -> {
                            url += item.key+"=T&"
                        }
                        "评分最高" -> {
                            url += item.key+"=S&"
                        }
                        "最新上映" -> {
                            url += item.key+"=R&"
                        }
                        else -> {

                        }
                    }
                }else {

                    // Remaining keys such as genres and countries are sent URL-encoded as chosen.
                    url +=item.key+"="+ URLEncoder.encode(item.value, "utf-8") +"&"
                }

            }

            // Drops the trailing "&" left by the last parameter.
            url=  if (url.endsWith("&")){
                url.substring(0,url.length-1)
            }else{
                url
            }

            Timber.i("genres=%s",url)
            // Switches to the content layout before the request so no earlier error view stays on
            // screen.
            statusLayoutManager.showSuccessLayout()
            // The blocking execute call runs on the IO dispatcher to keep it off the main thread.
            withContext(Dispatchers.IO) {
                try {
                    val response = HttpConfig().newCall(HttpRequest.Builder().url(url).build()).execute()
                    // 读取响应体的内容
                    val jsonString = response.body?.string()

                    // A null data field leaves the list unchanged, though spinner and load-more
                    // state are still updated.
                    val toImgConfig =   GsonWrapper().fromJson(jsonString, DoubanResult::class.java)
                    // Posts UI updates back to the main thread through the fragment's lifecycle
                    // scope.
                    this@MovieListFragment.lifecycleScope.launch(Dispatchers.Main) {
                        statusLayoutManager.showSuccessLayout()
                        if (binding.refreshLayout != null ){
                            // Only a refresh started the spinner through refreshData, so only that
                            // case clears it; load-more is re-enabled and marked complete either
                            // way.
                            if (refresh){
                                binding.refreshLayout.isRefreshing = false
                            }
                            adapter.loadMoreModule.isEnableLoadMore = true
                            adapter.loadMoreModule.loadMoreComplete()
                        }

                        toImgConfig.data?.let {
                            if (refresh) adapter.setList(it) else adapter.addData(it)
                        }

                        hideLoadingDialog()

                    }
                }catch (e:Exception){
                    // On any failure during the request or parsing, the loading dialog and refresh
                    // spinner are closed on the main thread, the page counter steps back, and the
                    // existing list stays as it is.
                    Timber.e(e)
                    this@MovieListFragment.lifecycleScope.launch(Dispatchers.Main) {
                        binding.refreshLayout.isRefreshing = false
                        if (!refresh) {
                            page--
                            adapter.loadMoreModule.loadMoreFail()
                        }
                        hideLoadingDialog()
                    }
                }



            }
        }
    }

    /**
     * Maps each filter key to its selected label; HashMap iteration order is unspecified, so
     * parameter order in the URL can vary.
     */
    val  filters=HashMap<String,String>()
}
