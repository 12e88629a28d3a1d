/*
 * Centered popup that lets the user pick one site from a list, narrowing it by group, validity
 * type, tag or a name search, and showing the result in a two-column grid that grows page by page.
 * allSites holds every site passed in and is not changed in this class after init. Each filter or
 * search rebuilds filteredSites from allSites, and loadPage copies the next slice of filteredSites
 * onto pageSites, which the adapter displays. clearResults has to run before a new filter fills
 * filteredSites, because otherwise both lists are only appended to.
 */
package com.obvador.framework.widget

import android.content.Context
import android.os.Build
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.SpinnerAdapter
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper
import com.lxj.xpopup.core.CenterPopupView
import com.obvador.framework.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import unnamed.ClickHandler
import unnamed.GreenDaoHelperKt
import unnamed.ItemClickHandler
import unnamed.LoadMoreHandler
import unnamed.ScreenUtils
import unnamed.SelectCallback
import unnamed.SiteAdapter
import unnamed.SiteBean
import unnamed.SoftInputHelper
import unnamed.TagSitesFilter
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import java.util.stream.Collectors

class SitesChoosePopup(ctx: Context, data: List<SiteBean>,
    var onSelect: SelectCallback<SiteBean>?
) : CenterPopupView(ctx) {

    companion object {
        const val initialIndex = 0
    }

    private lateinit var typeSpinner: Spinner
    private lateinit var groupSpinner: Spinner
    lateinit var tagSpinner: Spinner
    private lateinit var recyclerView: RecyclerView
    private lateinit var layoutManager: GridLayoutManagerWrapper
    private lateinit var editSearch: EditText
    private lateinit var groupAdapter: ArrayAdapter<String>
    private lateinit var tagAdapter: SpinnerAdapter
    internal lateinit var dataAdapter: SiteAdapter
    /**
     * Next page to load. Each successful loadPage adds one and clearResults resets it to 1, so
     * after clearResults followed by loadPage(1) it reads 2.
     */
    var currentPage = 1
    /**
     * Sites per page, so page 2 covers indices 30 to 59 of filteredSites.
     */
    private var pageSize = 30
    private val groupNames = ArrayList<String>()
    private val typeNames = ArrayList<String>()
    val allSites = ArrayList<SiteBean>()
    val filteredSites = ArrayList<SiteBean>()
    /**
     * Sites shown so far. Pages are appended, so after two loads it holds up to 60 items, and only
     * clearResults empties it.
     */
    internal val pageSites = ArrayList<SiteBean>()


    /**
     * Both lists are seeded with the full data, so the first loadPage in onCreate shows every site
     * unfiltered.
     */
    init {
        allSites.addAll(data)
        filteredSites.addAll(data)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.view_choose_site
    }

    /**
     * Caps the popup at 80% of screen height, e.g. 1600 px on a 2000 px screen; getPopupHeight
     * uses the same fraction, so the popup opens at its full allowed height.
     */
    override fun getMaxHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun getMaxWidth(): Int {
        return (ScreenUtils.getScreenWidth(context) * 0.9f).toInt()
    }

    override fun getPopupHeight(): Int {
        return (ScreenUtils.getScreenHeight(context) * 0.8f).toInt()
    }

    override fun onCreate() {
        // Spinner positions matter: applyFilter reads type position 1 as quality above zero and
        // position 2 as quality exactly zero.
        typeNames.addAll(
            listOf(
                "全部", "有效", "无效"
            )
        )
        // The first group entry matches every group in applyFilter; the sites' own groups are
        // appended after it further down.
        groupNames.add("全部")
        typeSpinner = findViewById(R.id.sp_type)
        groupSpinner = findViewById(R.id.sp_group)
        tagSpinner = findViewById(R.id.sp_tags)
        editSearch = findViewById(R.id.edtSearch)
        findViewById<View>(R.id.choose_site_clear_btn_id)
            .setOnClickListener(ClickHandler(this, 3))

        editSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                val txt: String = s.toString()
                // A non-blank query searches all sites. An empty or whitespace-only one restores
                // the full list, ignoring the spinner choices, and hides the keyboard.
                if (!txt.isBlank()) {
                    search(txt)
                } else {
                    clearResults()
                    filteredSites.addAll(allSites)
                    loadPage(1)
                    editSearch.clearFocus()
                    SoftInputHelper.hide(editSearch)
                }
            }
        })
        typeSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Returns the tag spinner to its first entry before the group/type filter is
                // reapplied.
                tagSpinner.setSelection(0, false)
                applyFilter()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        groupSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                tagSpinner.setSelection(0, false)
                applyFilter()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        tagSpinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // Position 0 is the leading entry added in tagData. Any later tag launches a
                // coroutine on the popup's lifecycle scope built from TagSitesFilter, while the
                // first entry reapplies the group/type filter.
                if (position > 0) {
                    this@SitesChoosePopup.lifecycleScope.launch(
                        block = TagSitesFilter(this@SitesChoosePopup, null)
                    )
                } else {
                    applyFilter()
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        recyclerView = findViewById(R.id.recyclerView)
        layoutManager = GridLayoutManagerWrapper(
            context, 2
        )
        dataAdapter = SiteAdapter(pageSites)
        dataAdapter.addChildClickViewIds(R.id.item_panel)
        dataAdapter.itemClickListener = ItemClickHandler(this, 5)
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = dataAdapter
        dataAdapter.loadMoreModule().setOnLoadMoreListener(LoadMoreHandler(this, 8))
        // Collects each distinct group in order of first appearance, and contains() skips repeats.
        // Sites in groups A, B, A yield the entries 全部, A, B.
        for (site in allSites) {
            if (!groupNames.contains(site.group)) groupNames.add(site.group)
        }
        groupAdapter = ArrayAdapter(
            context,
            R.layout.item_header_spinner,
            groupNames
        )
        groupSpinner.adapter = groupAdapter
        // currentPage is 1 here, so the first 30 sites of filteredSites appear.
        loadPage(currentPage)
        // Reading this property runs its getter, which starts the tag load; the value itself is
        // only Unit.
        tagData
    }

    private fun applyFilter() {
        editSearch.clearFocus()
        // Clearing the text fires the search watcher's blank branch, which reloads all sites and
        // hides the keyboard. clearResults below then discards that list before the filter runs.
        editSearch.setText("")
        val currentGroupSelected = groupSpinner.selectedItem as String
        val currentTypeSelected = typeSpinner.selectedItemPosition
        currentPage = 1
        clearResults()
        // A site is kept if its group equals the chosen one, or 全部 is chosen, and its quality fits
        // the type. Position 1 needs quality above 0, position 2 needs exactly 0, and any other
        // position keeps all. For example, type 2 with group 全部 keeps only quality-0 sites from
        // every group.
        for (site in allSites) {
            if ("全部" == currentGroupSelected) {
                if (1 == currentTypeSelected) {
                    if (site.quality > 0) {
                        filteredSites.add(site)
                    }
                } else if (2 == currentTypeSelected) {
                    if (site.quality == 0) {
                        filteredSites.add(site)
                    }
                } else {
                    filteredSites.add(site)
                }
            } else if (currentGroupSelected == site.group) {
                if (1 == currentTypeSelected) {
                    if (site.quality > 0) {
                        filteredSites.add(site)
                    }
                } else if (2 == currentTypeSelected) {
                    if (site.quality == 0) {
                        filteredSites.add(site)
                    }
                } else {
                    filteredSites.add(site)
                }
            }
        }
        loadPage(currentPage)
    }

    private fun search(keyword: String) {
        var result: List<SiteBean> = ArrayList()
        if (!keyword.isBlank()) {
            // The keyword is a case-insensitive regex found anywhere in the name, so "a.c" matches
            // both "ABC" and "xabcx". An invalid pattern such as "(" is searched as literal text.
            val pattern = try {
                Pattern.compile(keyword, Pattern.CASE_INSENSITIVE)
            } catch (e: PatternSyntaxException) {
                // 非法正则按普通文本匹配
                Pattern.compile(Pattern.quote(keyword), Pattern.CASE_INSENSITIVE)
            }
            // Both branches return the matches in allSites order; streams are only used from API
            // 24 onward.
            result = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                allSites.toList().stream()
                    .filter { pattern.matcher(it.name).find() }.collect(Collectors.toList())
            } else {
                var site: SiteBean
                val tempResult = ArrayList<SiteBean>()
                for (i in allSites.indices) {
                    site = allSites[i]
                    if (pattern.matcher(site.name).find()
                    ) {
                        tempResult.add(site)
                    }
                }
                tempResult
            }
        }
        // The result replaces the current list rather than narrowing it: search always runs over
        // allSites and ignores the group, type and tag spinners.
        clearResults()
        filteredSites.addAll(result)
        Timber.d("search(" + keyword + ") ==> " + filteredSites.size)
        loadPage(1)
    }

    fun clearResults() {
        currentPage = 1
        filteredSites.clear()
        pageSites.clear()
        dataAdapter.setList(ArrayList())
    }

    fun loadPage(page: Int) {
        // A page loads only when its first index exists. With 45 filtered sites, page 2 starts at
        // 30 < 45: it adds indices 30 to 44, enables load-more and sets currentPage to 3. Page 3
        // starts at 60 ≥ 45, so load-more is turned off.
        if (filteredSites.size > (page - 1) * pageSize) {
            for (i in (page - 1) * pageSize until page * pageSize) {
                if (i < filteredSites.size) pageSites.add(
                    filteredSites[i]
                )
            }
            // The whole accumulated list is handed to the adapter each time a page is added.
            dataAdapter.setList(pageSites)
            dataAdapter.loadMoreModule().isEnableLoadMore = true
            currentPage++
        } else {
            dataAdapter.loadMoreModule().isEnableLoadMore = false
        }
        // Called in both branches, so a pending load-more request is finished even when no page
        // was added.
        dataAdapter.loadMoreModule().loadMoreComplete()
    }

    /**
     * A getter with side effects. Each read launches a coroutine that builds the tag items, a
     * leading 无 entry followed by the names from GreenDaoHelperKt.loadMovieSiteGroupNames(). It
     * then installs the adapter back on the lifecycle scope's main thread.
     */
    private val tagData: Unit
        private get() {
            lifecycleScope.launch {
                val tags: ArrayList<String> =
                    arrayListOf("无")

                // 在后台线程读取标签
                withContext(Dispatchers.IO) {
                    val db =
                        GreenDaoHelperKt.loadMovieSiteGroupNames()
                    tags.addAll(
                        db
                    )
                }
                tagAdapter = ArrayAdapter(
                    context,
                    R.layout.item_header_spinner,
                    tags
                )
                tagSpinner.adapter = tagAdapter
            }
        }
}
