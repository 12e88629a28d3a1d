/*
 * Shows a sports schedule as one list of day headers and match groups, plus a horizontal day strip
 * that scrolls the list to a day's header. Pull-to-refresh and load-more both go through
 * fetchSportData, which fetches a page from SportProvider on the IO dispatcher and passes each
 * item to addEntry on the collecting coroutine. addEntry keeps dayTimestamps sorted and uses a
 * value's rank there as its insert position in mAdapter, while dayIndexes and sportGroups map keys
 * to positions and groups. initViews must have run before refresh or load-more, since both use the
 * adapters and binding it sets up.
 */
package unnamed

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obvador.framework.databinding.FragmentCommonBinding
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.obvador.framework.widget.stickheader.StickyHeadersLinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.WeakHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import timber.log.Timber

class SportScheduleFragment : LazyLoadFragment<FragmentCommonBinding>() {
    /**
     * Next page for load-more; it advances only after a load-more finishes without error and is
     * reset to 1 by a refresh, which itself asks for page 0.
     */
    private var currentPage = 1
    private val dayNames = WeakHashMap<String, String>()
    /**
     * Wall-clock milliseconds of the last refresh started by refreshIfStale; 0 means none has run
     * yet.
     */
    private var lastRefreshTime: Long = 0

    lateinit var mAdapter: SportAdapter
    private lateinit var mDayAdapter: DayAdapter
    lateinit var layoutManager: StickyHeadersLinearLayoutManager<SportAdapter>

    /**
     * Day label to the main-list index it was inserted at, read by the day strip's click handler.
     */
    private val dayIndexes = WeakHashMap<String, Int>()
    /**
     * Timestamps of every day header and every new match group, kept sorted so that an entry's
     * rank is where addEntry inserts it in mAdapter.
     */
    private val dayTimestamps = ArrayList<Long>()
    /**
     * Episode list parsed from the fragment arguments and written out again as JSON when state is
     * saved.
     */
    private val episodes = ArrayList<Episode>()

    private lateinit var dayLayoutManager: LinearLayoutManagerWrapper
    private val pendingDays = ArrayList<Any>()

    /**
     * Each match is stored under two keys, time plus player1's name and time plus player2's name,
     * both pointing to the same group.
     */
    private val sportGroups = WeakHashMap<String, SportGroup>()
    private lateinit var smoothScroller: SmoothScroller

    override fun loadData() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        Timber.d("onViewStateRestored")
        if (savedInstanceState != null) {
            try {
                // The JSON is read from the arguments under "enum"; a missing or malformed entry
                // is only logged and the views are still rebuilt.
                val data = requireArguments().getSerializable("enum") as String
                val episodesType = object : TypeToken<List<Episode>>() {}
                val episodes = Gson().fromJson<List<Episode>>(data, episodesType.type)
                episodes.let { this.episodes.addAll(episodes) }
            } catch (e: Exception) {
                Timber.e(e.toString())
            }

            initViews()
            refreshIfStale()
        }
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            if (mAdapter.data.size == 0) {
                Timber.d("onResume: adapter is empty")
                refreshIfStale()
            }
        }
    }

    private fun refreshIfStale() {
        val now = System.currentTimeMillis()
        // With lastRefreshTime at 0 the first call always passes; a second call 1500 ms after one
        // that ran is skipped.
        if (now - lastRefreshTime > 2000) {
            lastRefreshTime = now
            Timber.d("refreshIfStale")
            refresh()
        }
    }

    private fun initViews() {
        binding.lyTop.visibility = View.GONE

        mAdapter = SportAdapter()
        layoutManager = StickyHeadersLinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.adapter = mAdapter
        binding.recyclerView.addItemDecoration(androidx.recyclerview.widget.DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL))


        binding.refreshLayout.setColorSchemeColors(Color.rgb(47, 223, 189))
        binding.refreshLayout.setOnRefreshListener { refresh() }
        // Load-more asks for currentPage without clearing the list; a refresh disables it until
        // that fetch completes.
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            lifecycleScope.launch { fetchSportData(false) }
        }
        mAdapter.loadMoreModule.isAutoLoadMore = true
        mAdapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        mAdapter.setOnItemClickListener(ListenerDispatcher2(this, 0))

        binding.btnTop.setOnClickListener(object : NoDoubleClickListener {
            override fun onNoDoubleClick(view: View) {
                scrollToPosition(DEFAULT_POSITION)
            }
        })
        val days = ArrayList<String>()
        mDayAdapter = DayAdapter(days)
        dayLayoutManager = LinearLayoutManagerWrapper(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerDay.layoutManager = dayLayoutManager
        binding.recyclerDay.adapter = mDayAdapter

        mDayAdapter.setOnItemClickListener { _, _, position ->
            val selectedIndex = dayIndexes[mDayAdapter.data[position]]
            if (selectedIndex != null) {
                scrollToPosition(selectedIndex)
            }
        }

        smoothScroller = SmoothScroller(requireContext())
    }

    private fun scrollToPosition(position: Int) {
        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    private suspend fun fetchSportData(isRefreshing: Boolean) {
        var count = 0
        flow {
            val sport = SportProvider()

            // A refresh always asks for page 0, whatever currentPage holds.
            val page = if (isRefreshing) 0 else currentPage
            val scheduleData = sport.doGetSchedule(page)
            scheduleData.videos.forEach { video ->
                emit(video)
            }
        }
            .flowOn(Dispatchers.IO)
            .onStart {
                // Clearing runs before the first item is collected, so addEntry ranks new entries
                // against empty lists instead of stale ones.
                if (isRefreshing) {
                    currentPage = 1
                    dayTimestamps.clear()
                    sportGroups.clear()
                    dayIndexes.clear()
                    mDayAdapter.data.clear()
                    mDayAdapter.notifyDataSetChanged()
                    mAdapter.data.clear()
                    mAdapter.notifyDataSetChanged()
                }
            }
            .onCompletion { cause ->
                binding.refreshLayout.isRefreshing = false
                // A failed or cancelled load-more leaves currentPage unchanged, so the next
                // attempt asks for the same page.
                if (cause == null && !isRefreshing) currentPage++
                mAdapter.loadMoreModule.isEnableLoadMore = true
                // An empty further page is the end of the schedule, so load-more stops asking.
                if (!isRefreshing && count == 0) mAdapter.loadMoreModule.loadMoreEnd()
                else mAdapter.loadMoreModule.loadMoreComplete()
            }
            .collect { video ->
                count++
                addEntry(this@SportScheduleFragment, video)
            }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (arguments != null) {
            try {
                val data = requireArguments().getSerializable("enum") as String
                val episodesType = object : TypeToken<List<Episode>>() {}
                val episodes = Gson().fromJson<List<Episode>>(data, episodesType.type)
                episodes.let { this.episodes.addAll(episodes) }
            } catch (e: Exception) {
                Timber.e(e.toString())
            }
        }
    }

    fun refresh() {
        binding.refreshLayout.isRefreshing = true
        // Turning load-more off keeps a load-more fetch from running alongside the refresh;
        // onCompletion turns it back on.
        mAdapter.loadMoreModule.isEnableLoadMore = false
        lifecycleScope.launch { fetchSportData(true) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The episodes are stored as one JSON string under "enum", the same key and format
        // onAttach reads.
        val data = Gson().toJson(episodes)

        outState.putSerializable("enum", data)
    }

    companion object {
        const val DEFAULT_POSITION = 0
        fun addEntry(dd: SportScheduleFragment, record: Any) {
            // A String record is a day header and a Video record is a match; any other type is
            // ignored.
            if (record is String) {
                val format: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                val date: Date? = try {
                    format.parse(record) // 通过SimpleDateFormat的parse()方法，将字符串转为Date对象
                } catch (e: ParseException) {
                    e.printStackTrace()
                    null
                }
                // The day is converted to seconds since the epoch; an unparseable string becomes 0
                // and so sorts before every other entry.
                val timestamp = (date?.time?.let { it / 1000 }) ?: 0L
                var dayIndex: Int
                dd.dayTimestamps.add(timestamp)
                dd.dayTimestamps.sort()
                // Example: dayTimestamps holds [100, 300] and this header's value is 200, so after
                // sorting it is [100, 200, 300] and dayIndex is 1.
                dayIndex = dd.dayTimestamps.indexOf(timestamp)
                dd.mDayAdapter.addData(record)
                dd.dayIndexes[record] = dayIndex

                // The header goes in at its rank among all timestamps, the same index stored in
                // dayIndexes for the day strip.
                dd.mAdapter.addData(dayIndex, record)

            } else if (record is Video) {
                val sport = record.sport
                if (sport != null) {
                    val name = "${sport.time}${sport.player1.name}"
                    val name2 = "${sport.time}${sport.player2.name}"
                    // A video is only new when neither player's key is known yet, so a video
                    // sharing a time with either player joins that group.
                    if (!dd.sportGroups.containsKey(name) && !dd.sportGroups.containsKey(name2)) {
                        val time = sport.time
                        dd.dayTimestamps.add(time)
                        dd.dayTimestamps.sort()
                        var index = dd.dayTimestamps.indexOf(time)
                        // Example: with dayTimestamps [100, 200] and a match at 150, index is 1;
                        // if mAdapter.data[1] is a String header, the group goes in at 2.
                        if (index < dd.mAdapter.data.size && dd.mAdapter.data[index] is String) {
                            ++index
                        }

                        val sport = SportGroup(name, mutableListOf(record))
                        dd.sportGroups[name] = sport
                        dd.sportGroups[name2] = sport
                        dd.mAdapter.addData(index, sport)

                    } else {
                        // When both keys exist they point to the same group, so picking name first
                        // makes no difference.
                        val groupName = if (dd.sportGroups.containsKey(name)) name else name2
                        val sport = if (dd.sportGroups.containsKey(name)) dd.sportGroups[name] else dd.sportGroups[name2]
                        if (sport != null) {
                            val position = dd.mAdapter.getItemPosition(sport)
                            Timber.d(sport.videos.size.toString())
                            (sport.videos as MutableList<Video>).add(record)
                            Timber.d(sport.videos.size.toString())
                            dd.sportGroups[groupName] = sport
                            // Writing the same group back to its position makes the adapter redraw
                            // that row with the added video.
                            dd.mAdapter.setData(position, sport)

                        }

                    }
                }
            }
        }
    }


}
