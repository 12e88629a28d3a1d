/*
 * Runs a video detail and playback screen. It reads a Video from the activity's intent, resumes
 * from the newest local history row, builds the episode, source, node and similar-video rows, and
 * hands fetching and playing to task classes launched on lifecycleScope. Control runs from
 * fetchVideoData to VideoDataLoader on IO; the loaded episode list then reaches onVideoDataLoaded,
 * which calls selectEpisode, then playEpisode, then PlayEpisodeTask. Playback failures go back
 * through playNextSource and playNextOrToast to the next source, the next node or a failure toast.
 * The fields are shared state that those tasks and listeners read and write through the fragment
 * they are given. The adapters and the controller must exist, as created in onViewCreated, before
 * any of that runs.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.work.BackoffPolicy
import androidx.work.Data
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkRequest
import androidx.work.WorkManager
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentMovieDetailBinding
import com.obvador.framework.db.TbVideoDao
import com.obvador.framework.player.dk.MetaStandardVideoController
import com.obvador.framework.utils.VipHelper
import com.obvador.framework.widget.CommonListPopup
import com.obvador.framework.widget.CustomBubbleAttachPopup
import com.obvador.framework.widget.MediaIndexPopup
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.SendMessagePopup
import com.obvador.framework.widget.layoutmanager.GridLayoutManagerWrapper
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.obvador.framework.worker.MetaHttpWorker
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableGroup
import unnamed.ScreenUtils as DensityUtils
import unnamed.KeyValueStore as Preferences
import unnamed.Json as KeyUtils

class MovieDetailFragment : BasePlayerFragment<FragmentMovieDetailBinding>(), NoDoubleClickListener {
    companion object {
        const val DEFAULT_ID = 0
    }

    /** After the VIP check of a locked episode tapped in the row: plays it (ListenerDispatcher's episode tap). */
    class PlaySeriesAction(private val position: Int, private val fragment: MovieDetailFragment) : VipCheckCallback {
        /**
         * Runs only after checkVipThen lets the tap through. Storing playIndex first keeps the
         * index saved by onSaveInstanceState in step with the episode now starting.
         */
        override fun success() {
            fragment.playIndex = position
            // Passing play = true and fromCallback = true makes selectEpisode run with firstLoad
            // false and autoPlay true, so the low-coin dialog is skipped.
            fragment.playSeriesIndex(position, true, true)
        }
    }

    /**
     * showShareTip needs this to be non-blank before it shows the share button; clearShareUrl sets
     * it back to null on every resetPlayerSources.
     */
    var pendingPlayUrl: String? = null
    /**
     * Assigned at the start of each fetchVideoData from the video's source id, and retries in
     * playNextSource resolve through it. Reading it before the first fetch has begun throws, as it
     * is lateinit.
     */
    lateinit var source: ChannelItem // 视频来源网站
    /**
     * fetchVideoData sets it true and onVideoLoadFinished sets it false.
     */
    @Volatile
    var isLoadingVideo = false // 标记是否正在加载视频
    /**
     * playEpisode sets it true before its task starts; other classes change it through
     * setSwitchingEpisode, which also logs.
     */
    @Volatile
    var isSwitchingEpisode = false // 标记正在切换剧集
    /**
     * Backed by mVideo, so both names read and write the same lateinit value; reading either
     * before onViewCreated assigns it throws UninitializedPropertyAccessException.
     */
    var video: Video              //视频
        get() = mVideo
        set(value) { mVideo = value }
    /**
     * Set from the intent, a saved bundle or changeVideo, together with video; saveHistory passes
     * it to VideoHelper.fillOrigin for the history entry.
     */
    lateinit var originVideo: Video        //原始视频
    /**
     * Resume point for playback. It comes from the intent first, then from the newest history row,
     * then from a saved bundle. changeVideo resets it to 0, and pause, core switch, replay and
     * save refresh it from the player.
     */
    var playPosition: Long = 0L    //播放进度
    /**
     * Episode to select on load. onVideoDataLoaded clamps it to the list's last index, so an empty
     * list leaves it at -1.
     */
    @JvmField var playIndex: Int = 0         //视频剧集index
    var isRestored = false         //是否恢复过
    var isFavorite: Boolean = false //是否添加喜欢
    /**
     * When true, saveHistory saves the mirrored row index instead of the selected one;
     * resetSourceList sets it back to false.
     */
    var isReverseOrder = false             //是否倒序播放数据
    var playerType = 0
    /**
     * selectEpisode sets this true when a non-VIP user opens an episode on first load while VIP
     * features are on and free mode is off; onVideoDataLoaded clears it before choosing the
     * episode.
     */
    var isVipPlayLocked = false             //非vip时的播放标记
    var lastSearchKeyword: String? = null //上次搜索
    var lastPositions = HashMap<String, Long>()  //集合,记录上次播放的进度
    /**
     * onSaveInstanceState saves this list and successUrls into the bundle, and onViewStateRestored
     * appends them back, so their entries outlive a recreation of the fragment.
     */
    var retryUrls = ArrayList<String>()  //播放失败并重试的地址
    var successUrls = ArrayList<String>() //播放成功的地址

    val pendingUrls = ArrayList<String>()         //待请求播放地址
    /**
     * Holds ids of player sources. playNextSource retries the current source only while its id is
     * absent here, and resetPlayerSources empties the list.
     */
    val failedUrls = ArrayList<String>()

    /**
     * Loaded from AppState in onViewCreated; setSpeedText pushes this value to the player, the
     * controller and AppState.
     */
    @JvmField var speed: Float = 1.0f
    /**
     * Episode indexes that need a VIP check before playNextEpisode plays them. onVideoDataLoaded
     * replaces the list with its lock list, which the series row also shows.
     */
    @JvmField var skipIndexes = ArrayList<Int>()
    /**
     * onVideoDataLoaded passes this to selectEpisode as firstLoad; changeVideo and a found history
     * row set it true.
     */
    var isFirstLoad = true
    /**
     * Guards playNextOrToast. Once a failure has set it, later failures skip updateServerVideoData
     * while it stays true.
     */
    var hasShownPlayMessage = false //是否已更新过服务器视频数据
    /**
     * Created in onViewCreated and added as the player's state-change listener.
     */
    lateinit var playerCallback: PlayerCallback
    lateinit var progressHelper: TopSmoothScroller

    lateinit var playController: MetaStandardVideoController     // 播放器控制器
    lateinit var seriesLayoutManager: LinearLayoutManagerWrapper // 布局管理者
    lateinit var sourceLayoutManager: LinearLayoutManagerWrapper // 布局管理者
    lateinit var similarLayoutManager: GridLayoutManagerWrapper  // 布局管理者
    /**
     * Same storage as mSeriesAdapter. Its selectedIndex is read as the current episode by
     * feedback, saveRecord, saveHistory, playNextEpisode and playNextOrToast's error report.
     */
    var seriesAdapter: SeriesAdapter                    // 主选集adapter
        get() = mSeriesAdapter
        set(value) { mSeriesAdapter = value }
    lateinit var playerSourceAdapter: PlayerSourceAdapter        // 播放源adapter
    lateinit var similarAdapter: SimilarAdapter                  // 相似视频adapter
    lateinit var videoSourceAdapter: VideoSourceAdapter
    /**
     * Same storage as mVNodeAdapter. While it holds entries, hasVNodes is true: playback failures
     * move to the next node and updateServerVideoData reloads only the selected node.
     */
    var vNodeAdapter: VNodeAdapter
        get() = mVNodeAdapter
        set(value) { mVNodeAdapter = value }
    /**
     * Created once in onViewCreated with empty text, anchored to lyMediaPlayChoose.
     */
    var snackbar: Snackbar? = null

    /**
     * startSearch stores searchJob and the node-less branch of updateServerVideoData stores
     * serverJob. playEpisode and onDestroyView cancel videoJob. Each cancel method skips a null
     * job.
     */
    var searchJob: Job? = null
    var videoJob: Job? = null
    var serverJob: Job? = null

    /**
     * RxJava subscriptions, cleared by cancelTasks; stopPlayer and resetSourceList also call
     * cancelTasks.
     */
    var disposables = DisposableGroup()

    var cachedTitle: String? = null

    /**
     * The current video, scope, adapters and controller under the names the task files (VideoDataLoader,
     * VideoLoad*, *Continuation, *Job) and the Java dispatchers use; lateinit ones are public fields too.
     */
    lateinit var mVideo: Video
    val fragmentScope get() = lifecycleScope
    lateinit var mSeriesAdapter: SeriesAdapter
    lateinit var mVNodeAdapter: VNodeAdapter
    /** The episode row's scroller and layout manager (ListenerDispatcher scrolls the tapped episode in). */
    lateinit var smoothScroller: ItemSmoothScroller
    /**
     * Same object as seriesLayoutManager, assigned in onViewCreated.
     */
    lateinit var layoutManager1: LinearLayoutManagerWrapper
    val mVideoSourceAdapter get() = videoSourceAdapter
    val mPlayController get() = playController

    /** Runs when a detail fetch ends, whether it succeeded or not. */
    fun onVideoLoadFinished() {
        isLoadingVideo = false
        binding.veilLayout.unVeil()
    }

    /**
     * The fetched video has no nodes: its own medias are the episode list. Handed over on a fresh main-thread
     * dispatch, as cacheVideoNode hands a node's medias, so onVideoDataLoaded's SeriesListTask fills the row at once.
     */
    fun loadNodes(fetchFollows: Boolean, autoPlay: Boolean) {
        lifecycleScope.launch(Dispatchers.Main) {
            // The node row is hidden and emptied first, so hasVNodes turns false for later failure
            // handling and server refreshes.
            binding.vnodeLy.visibility = View.GONE
            vNodeAdapter.setList(ArrayList())
            // A null medias becomes an empty list, which makes onVideoDataLoaded set playIndex to
            // -1. fetchFollows becomes loadExtra there, deciding whether SeriesExtraTask runs.
            onVideoDataLoaded(autoPlay, fetchFollows, video.medias ?: ArrayList())
        }
    }

    /** How many other sites' copies the other-sources search has put in the sources row (its first entry is this video). */
    val searchCount: Int
        get() = (videoSourceAdapter.data.size - 1).coerceAtLeast(0)

    /** The other-sources search has ended (done, failed or cancelled): it can be run again. */
    fun reloadSearch() {
        // Re-enables the button that startSearch disabled. Example: a sources row of 4 entries
        // logs 3 found, and a row of 0 or 1 entries logs 0.
        binding.searchBtn.isEnabled = true
        Timber.d("search done, %s found", searchCount)
    }

    /** The fetch failed or gave nothing: the video is shown with what it already holds. */
    fun refreshVideoState(fetchFollows: Boolean) {
        // autoPlay is always true on this path; fetchFollows is passed on unchanged.
        loadNodes(fetchFollows, true)
    }

    override fun onDestroy() {
        // Watch time is whole minutes by integer division of the millisecond difference: 150000
        // elapsed gives 2, and anything under 60000 gives 0.
        if (timerStarted) {
            var watchTime = ((Date().time - startTime) / 1000 / 60)
            Timber.d("观看时长=$watchTime")
            recordWatchTime(video.source, watchTime)
        }
        // The player is released before saveRecord, which takes the source and episode from the
        // adapters, not from the player. A null current media means nothing is saved.
        stopPlayer()
        saveRecord(getCurrentMedia())
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Pairs with register in onViewCreated, so onVipEvent arrives only while the view exists.
        EventBus.getDefault().unregister(this)
        // lifecycleScope follows the fragment, not its view, so jobs kept in fields are cancelled
        // by hand here. Coroutines launched without a stored job keep running until the fragment
        // itself is destroyed.
        cancelSearchJob()
        cancelServerJob()
        cancelVideoJob()
        cancelTasks()
        // The ad loader may be absent; the safe call then skips the destroy.
        AdManager.instance.getAdLoader()?.destroy(binding.adView)
        super.onDestroyView()
    }

    /**
     * Any VipEvent re-evaluates the VIP banner on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipEvent(event: VipEvent) = updateVipBanner()

    override fun onNoDoubleClick(view: View?) {
        // view may be null; a null id matches no branch, so nothing happens.
        when (view?.id) {
            R.id.play_setting -> {
                // The popup gets three handlers. Inside its own click listener, only a click on
                // change_player_core launches SettingActionTask.
                showPlaySetting(PlaySettingAction(this), NodeItemClickListener(this), object : NoDoubleClickListener {
                    override fun onNoDoubleClick(view: View?) {
                        if (view != null) {
                            if (view.id == R.id.change_player_core) {
                                lifecycleScope.launch(block = SettingActionTask(this@MovieDetailFragment))
                            }
                        }
                    }
                })
            }

            R.id.title1_tv -> {
                RequestHandler.onEvent(AppUtilities.appContext.getString(R.string.play_list))
                // view is non-null on this branch, since its id matched.
                showMediaIndex(view!!)
            }

            R.id.search_btn -> startSearch()

            R.id.ly_resolution -> showScalePopup()

            R.id.download -> {
                // Download passes checkVipThen with type 2; the loading dialog shows before
                // DownloadEpisodeTask starts on Main.
                checkVipThen(2, object : VipCheckCallback {
                    override fun success() {
                        RequestHandler.onEvent(AppUtilities.appContext.getString(R.string.download))
                        showLoadingDialog()
                        lifecycleScope.launch(Dispatchers.Main, block = DownloadEpisodeTask(this@MovieDetailFragment))
                    }
                })
            }

            R.id.more -> lifecycleScope.launch(block = MoreActionTask(this@MovieDetailFragment))

            R.id.feedback -> {
                lifecycleScope.launch {
                    // Any failure while building the prefill text, such as an empty episode list
                    // or an out-of-range selection, gives an empty string instead. Example for
                    // title Film, episode EP2, source 3: "------\n-Film[EP2]3-" followed by the
                    // encoded episode id.
                    val msg = try {
                        val sb =
                            StringBuilder("------\n-").append(video.title).append('[').append(seriesAdapter.data[seriesAdapter.selectedIndex].title)
                                .append(']').append(video.source)
                                .append('-').append(AppUtilities.encodeId(seriesAdapter.data[seriesAdapter.selectedIndex].id))
                        sb.toString()
                    } catch (e: Exception) {
                        ""
                    }
                    XPopup.Builder(requireContext())
                        .autoOpenSoftInput(true)
                        .autoFocusEditText(true)
                        .isDestroyOnDismiss(true)
                        .asCustom(SendMessagePopup(requireContext(), msg))
                        .show()
                }
            }

            R.id.like -> {
                lifecycleScope.launch {
                    // Only logged-in users can like. A logged-out tap goes to toLogin and leaves
                    // isFavorite unchanged.
                    if (AppState.instance.isLoggedIn) {
                        if (isFavorite) {
                            // The state and icon flip before the server call, in both directions,
                            // so the icon changes at once whatever the request later returns.
                            isFavorite = false
                            updateLikeIcon()
                            ApiClient.instance.deleteFavorite(
                                video.source.toInt(), video.id, this@MovieDetailFragment,
                                FetchCallbackEnabled(this@MovieDetailFragment)
                            )
                        } else {
                            RequestHandler.reportLike(video)
                            isFavorite = true
                            updateLikeIcon()
                            val item = toFavorite(video)
                            ApiClient.instance.addFavorite(item, this@MovieDetailFragment, FetchCallbackDisabled(this@MovieDetailFragment))
                        }
                    } else {
                        RequestHolder.handler.toLogin()
                    }
                }
            }
        }
    }

    override fun onPause() {
        // The position is captured before SaveProgressTask launches and before the player pauses,
        // so the saved progress is the point shown on screen.
        setPlayPosition(binding.detailPlayer.getCurrentPosition())
        lifecycleScope.launch(block = SaveProgressTask(this))
        binding.detailPlayer.pause()
        // 1: 准备中
        if (binding.detailPlayer.currentPlayState == 1) {
            // A player still in that state is released instead of left paused.
            stopPlayer()
        }
        super.onPause()
        // The ad view is updated after super.onPause, here and again in onResume.
        AdManager.instance.getAdLoader()?.update(binding.adView)
    }

    override fun onResume() {
        super.onResume()
        // Pairs with pause() in onPause. updateCoinText then animates from the shown coin number
        // to AppState's current one.
        binding.detailPlayer.resume()
        updateCoinText()
        AdManager.instance.getAdLoader()?.update(binding.adView)
        // ResumeTask runs on Main after the player has resumed.
        lifecycleScope.launch(Dispatchers.Main, block = ResumeTask(this))
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The position is read from the player at save time, not taken from the field.
        playPosition = binding.detailPlayer.getCurrentPosition()
        outState.putLong("playPosition", playPosition)
        outState.putInt("playIndex", playIndex)
        // Both videos are stored without medias, so the saved JSON carries no episode list; after
        // a restore, the list comes from a fetch.
        outState.putString("originVideo", Gson().toJson(originVideo.copy(medias = null)))
        outState.putString("video", Gson().toJson(video.copy(medias = null)))
        // The lists are copied, so later additions to the fields don't change what the bundle
        // holds.
        val successUrls = ArrayList<String>()
        val retryUrls = ArrayList<String>()
        successUrls.addAll(this.successUrls)
        retryUrls.addAll(this.retryUrls)
        outState.putStringArrayList("successUrls", successUrls)
        outState.putStringArrayList("retryUrls", retryUrls) // 保存 List 的每个元素

        Timber.d("onSaveInstanceState  $video")
    }

    @JvmName("applyPlayPosition") // the property's own setter has the JVM name setPlayPosition
    fun setPlayPosition(position: Long) {
        // Every position change except the direct writes in onSaveInstanceState and
        // onViewStateRestored goes through here and is logged.
        Timber.d("setPlayPosition: $position")
        playPosition = position
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered here and unregistered in onDestroyView.
        EventBus.getDefault().register(this)
        // The intent's "video" extra holds a Video as JSON; the parsed object becomes both video
        // and originVideo.
        val intentVideo = Gson().fromJson<Video>(
            requireActivity().intent.getStringExtra("video").toString(),
            object : TypeToken<Video>() {}.type
        )
        video = intentVideo
        originVideo = intentVideo
        Timber.d("onViewCreated source=${intentVideo.source} video=$video")
        // Intent defaults are episode 0, position 0, and from = -1 when absent.
        playIndex = requireActivity().intent.getIntExtra("playIndex", 0)
        playPosition = requireActivity().intent.getLongExtra("playPosition", 0L)
        val from = requireActivity().intent.getIntExtra("from", -1)
        val videoItem = video
        // Payload sent to every registered listener as VIDEO_DETAIL_STAY. DAY is today's date as
        // year-month-day, formatted with Locale.CHINA.
        val map = HashMap<String, String>()
        map["Device_ID"] = DeviceIdentity.getUniqueDeviceId()
        map["V1"] = VersionHelper.getVersionName(AppUtilities.appContext)
        map["V2"] = VersionHelper.getVersionCode(AppUtilities.appContext).toString()
        map["V3"] = PackageNameHelper.getAppPackageName()
        map["From_type"] = from.toString()
        map["Video_id"] = videoItem.id
        map["Video_name"] = videoItem.title
        map["Video_source"] = AppState.instance.getSourceName(videoItem.source)
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
        map["DAY"] = sdf.format(Date())
        ListenerRegistry.listeners?.forEach { listener ->
            try {
                listener.onEvent("VIDEO_DETAIL_STAY", map)
            } catch (e: Exception) {
            }
        }
        // 查询最近一次的播放记录
        val history: TbVideo? = try {
            // Vid is matched as a prefix: id "abc" with source 3 gives "abc3%". Rows are taken
            // newest CreateTime first, and only one row. Any database error counts as no history.
            val builder = AppState.daoSession!!.tbVideoDao.queryBuilder()
            builder.where(TbVideoDao.Properties.Vid.like(video.id + video.source + "%"))
            builder.orderDesc(TbVideoDao.Properties.CreateTime)
            builder.limit(1)
            val list = builder.build().list()
            if (list.isNotEmpty()) {
                Timber.d("history indexTitle=${list[0]?.indexTitle}")
                list[0]
            } else null
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        Timber.d("history=$history")
        if (history != null) {
            // A row with a non-blank vid overrides the intent's position and episode index.
            if (history.vid.isNotBlank()) {
                setPlayPosition(history.position)
                playIndex = history.videoIndex
                isFirstLoad = true
            }
        }
        // Marquee scrolling needs the view single-line and focusable; setting isSelected starts
        // the scroll without taking focus.
        binding.playTips.ellipsize = TextUtils.TruncateAt.MARQUEE
        binding.playTips.isFocusable = true
        binding.playTips.isFocusableInTouchMode = true
        binding.playTips.setSingleLine(true)
        binding.playTips.isSelected = true


        snackbar = Snackbar.make(binding.lyMediaPlayChoose, "", Snackbar.LENGTH_SHORT)
        binding.vipLy.buyVip.setOnClickListener(BuyVipClickListener(this, 1))
        binding.vipLy.getCoin.setOnClickListener(GetCoinClickListener(this, 1))
        binding.vipLy.coinTv.setOnClickListener(CoinClickListener(this, 1))
        binding.vipLy.iconIv.setOnClickListener(VipIconClickListener(this, 2))
        binding.playHelp.setOnClickListener(PlayHelpClickListener(this, 1))

        val appState = AppState.instance
        binding.vipLy.coinTv.text = appState.getCoin().toString()
        binding.detailSourceName.text = appState.getSourceName(video.source)
        // The platinum badge shows for any non-zero vip value.
        binding.platinumIv.visibility = if (video.vip != 0) View.VISIBLE else View.GONE
        binding.lySpeed.setOnClickListener(SpeedClickListener(this, 1))
        playerCallback = PlayerCallback(this)

        // The sources row must exist before resetSourceList, which fills it with the current video
        // as its only entry.
        videoSourceAdapter = VideoSourceAdapter(ArrayList())
        videoSourceAdapter.addChildClickViewIds(R.id.itemRoot)
        videoSourceAdapter.setOnItemClickListener(SourceItemClickListener(this, 3))
        binding.recyclerSource.layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerSource.adapter = videoSourceAdapter
        resetSourceList()

        // The controller is built and configured before it is attached to the player. The
        // orientation value from AppState below overrides the true set here.
        playController = MetaStandardVideoController(requireContext())
        playController.setEnableOrientation(true)
        // The first cover URL is used, or "" when there is no cover.
        val cover = if (video.cover.isNullOrEmpty()) "" else video.cover!![0]
        playController.initComponents(video.title, cover, VideoCategory.MOVIE, ControllerCallback(this))


        binding.detailPlayer.setVideoController(playController)
        binding.detailPlayer.addOnStateChangeListener(playerCallback)

        playController.setLiveMode(appState.isLiveMode())
        playController.setEnableOrientation(appState.isOrientationEnabled())


        seriesAdapter = SeriesAdapter(ArrayList())
        seriesAdapter.addChildClickViewIds(R.id.item_name)
        seriesAdapter.setOnItemClickListener(SeriesItemClickListener(this, 2))
        seriesLayoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        progressHelper = TopSmoothScroller(requireContext())
        smoothScroller = ItemSmoothScroller(requireContext())
        layoutManager1 = seriesLayoutManager
        binding.recyclerView.layoutManager = seriesLayoutManager
        binding.recyclerView.adapter = seriesAdapter

        similarAdapter = SimilarAdapter(ArrayList())
        similarAdapter.addChildClickViewIds(R.id.item_panel)
        similarAdapter.setOnItemClickListener(SimilarItemClickListener(this, 2))
        // The similar-videos grid has 3 columns.
        similarLayoutManager = GridLayoutManagerWrapper(requireContext(), 3)
        binding.recyclerViewSimilarity.layoutManager = similarLayoutManager
        binding.recyclerViewSimilarity.adapter = similarAdapter

        playerSourceAdapter = PlayerSourceAdapter(ArrayList())
        playerSourceAdapter.addChildClickViewIds(R.id.item_name)
        playerSourceAdapter.setOnItemClickListener(PlayerSourceItemClickListener(this, 3))
        sourceLayoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvMediaUrl.layoutManager = sourceLayoutManager
        binding.rvMediaUrl.adapter = playerSourceAdapter

        vNodeAdapter = VNodeAdapter(ArrayList())
        vNodeAdapter.addChildClickViewIds(R.id.item_name)
        vNodeAdapter.setOnItemClickListener(NodeItemClickListener(this))
        binding.recyclerVNode.layoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.recyclerVNode.adapter = vNodeAdapter

        // DEFAULT sets the player's scale type and the resolution label together.
        setScreenScale(ScreenScale.DEFAULT)

        // Must follow the creation of playerSourceAdapter, which it empties and then selects index
        // 0 in.
        resetPlayerSources()

        speed = appState.getPlaySpeed()
        setSpeedText(speed.toString())

        // The first fetch starts only after every adapter and the controller exist, because
        // onVideoDataLoaded and the tasks it launches use them.
        fetchVideoData(fetchFollows = false, autoPlay = true)

        // DetailInfoTask runs here and runs again from onVideoDataLoaded once data arrives.
        lifecycleScope.launch(block = DetailInfoTask(this))

        binding.switchBtn.isChecked = appState.isAutoPlay
        binding.more.setOnClickListener(this)
        binding.download.setOnClickListener(this)
        binding.like.setOnClickListener(this)
        binding.title1Tv.setOnClickListener(this)
        binding.searchBtn.setOnClickListener(this)
        binding.playSetting.setOnClickListener(this)
        binding.lyResolution.setOnClickListener(this)
        binding.feedback.setOnClickListener(this)
        binding.switchBtn.setOnCheckedChangeListener(AutoPlaySwitchListener)
        binding.seriesSwitchBtn.setOnCheckedChangeListener(SeriesOrderSwitchListener(this, 0))
        // 访问或播放
        openChildPage(14L, appState.getSourceName(video.source))
        runDelayed(DelayedStartAction(this))
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            // Android calls this after onViewCreated. Values found in the bundle therefore replace
            // those from the intent and the history row, after the first fetch has already been
            // launched.
            if (savedInstanceState.containsKey("video")) {
                video = Gson().fromJson<Video>(
                    savedInstanceState.getString("video"),
                    object : TypeToken<Video>() {}.type
                )
                Timber.d("onViewStateRestored video=$video")
            }
            // 恢复视频数据
            if (savedInstanceState.containsKey("originVideo")) {
                originVideo = Gson().fromJson<Video>(
                    savedInstanceState.getString("originVideo"),
                    object : TypeToken<Video>() {}.type
                )
                Timber.d("onViewStateRestored originVideo=$originVideo")
            }

            // 恢复播放进度
            if (savedInstanceState.containsKey("playPosition")) {
                playPosition = savedInstanceState.getLong("playPosition")
                Timber.d("onViewStateRestored playPosition=$playPosition")
            }

            // 恢复播放索引
            if (savedInstanceState.containsKey("playIndex")) {
                playIndex = savedInstanceState.getInt("playIndex")
                Timber.d("onViewStateRestored playIndex=$playIndex")
            }
            // 恢复数据,取出 List
            if (savedInstanceState.containsKey("successUrls")) {
                // Restored URLs are appended to the lists, not swapped in for them.
                savedInstanceState.getStringArrayList("successUrls")?.let {
                    successUrls.addAll(it)
                }
                Timber.d("onViewStateRestored successUrls=$successUrls")
            }
            if (savedInstanceState.containsKey("retryUrls")) {
                savedInstanceState.getStringArrayList("retryUrls")?.let {
                    retryUrls.addAll(it)
                }
                Timber.d("onViewStateRestored retryUrls=$retryUrls")
            }
        }
    }

    fun setScreenScale(screenScale: ScreenScale) {
        // A ScreenScale supplies both the player's scale type and the label text.
        binding.detailPlayer.setScreenScaleType(screenScale.value)
        binding.resolutionTv.text = screenScale.string
    }

    fun getCurrentMedia(): Media? {
        // Returns the selected player-source entry. An index past the end gives null, and any
        // thrown exception, such as a negative index or a failed cast, is logged and also gives
        // null.
        try {
            val position = playerSourceAdapter.selectedIndex
            return if (position < playerSourceAdapter.data.size) {
                playerSourceAdapter.data[position] as Media
            } else null
        } catch (e: Exception) {
            Timber.e(e)
        }
        return null
    }

    /**
     * 播放下一个源
     */
    fun playNextSource() {
        // Example with 3 sources and index 1 selected: nextIndex 2 exists, so with auto play on,
        // NextSourceTask takes it and this returns. With auto play off, or with index 2 selected,
        // the current source is retried, or the node and toast path runs.
        Timber.d("playNextSource %s", playerSourceAdapter.data.size)
        val currentIndex = playerSourceAdapter.selectedIndex
        val nextIndex = currentIndex + 1
        // A BooleanRef lets NextSourceTask read the retry decision made below.
        val success = Ref.BooleanRef()
        val currentSource = if (currentIndex < playerSourceAdapter.data.size) {
            var canRetry = false
            // A retry is allowed only when the entry supports failback and its id is not yet in
            // failedUrls; an error in that lookup counts as already failed.
            if (playerSourceAdapter.data[currentIndex].canFailback()) {
                val id = playerSourceAdapter.data[currentIndex].id
                val notFailed = try {
                    !failedUrls.contains(id)
                } catch (e: Exception) {
                    Timber.e(e)
                    false
                }
                if (notFailed) {
                    canRetry = true
                }
            }
            success.element = canRetry
            // The tasks below work with a state-cleared copy of the current entry; null stands for
            // an out-of-range selection.
            playerSourceAdapter.data[currentIndex].copyStateClear()
        } else null

        Timber.d("当前源: %s", currentSource)
        if (AppState.instance.isAutoPlay) {
            if (nextIndex < playerSourceAdapter.data.size) {
                lifecycleScope.launch(block = NextSourceTask(this, nextIndex, currentSource, success))
                return
            }
        }
        if (currentSource != null) {
            Timber.d("retry source %s", currentSource)
            // 当前源可以自动重连才重试
            if (success.element) {
                val playId: String = currentSource.id
                // markSourceFailed is launched with the id before resolveMedia starts.
                markSourceFailed(playId)
                startLoadingTips()
                lifecycleScope.launch(block = ResetTipsTask(this))
                // resolveMedia runs on IO through flowOn. Each result goes to
                // SourceRetrySuccessAction, and an error goes to SourceRetryErrorAction together
                // with nextIndex. The collection is tied to lifecycleScope.
                source.resolveMedia(currentSource, null)
                    .onEach(SourceRetrySuccessAction(this, currentSource))
                    .catch(SourceRetryErrorAction(this, currentSource, nextIndex))
                    .flowOn(Dispatchers.IO)
                    .launchIn(lifecycleScope)
            } else playNextOrToast()
        } else playNextOrToast()
    }

    /**
     * 处理播放失败
     */
    fun playNextOrToast() {
        var success = false
        // Example: with 3 nodes and index 1 selected, node 2 is played; with node 2 selected there
        // is no next node.
        if (vNodeAdapter.data.isNotEmpty()) {
            val selected = vNodeAdapter.selectedIndex
            if (selected < vNodeAdapter.data.size - 1) {
                // 播放下一个节点
                lifecycleScope.launch(block = PlayNodeTask(selected + 1, this))
                Timber.d("播放下一个节点")
                success = true
            }
        }
        // The failure path runs only when no next node was started and the player isn't playing.
        // It re-picks the player core from the saved or default type before reporting.
        if (!success && !binding.detailPlayer.isPlaying) {
            choosePlayerFactory()
            AppUtilities.showInfoToast(AppUtilities.appContext.getString(R.string.play_failed))
            binding.playTips.text = AppUtilities.appContext.getString(R.string.play_failed)
            RequestHandler.reportPlayError(video, seriesAdapter.selectedIndex.toString())
            lifecycleScope.launch(block = PlayFailedTask(this))
            if (!hasShownPlayMessage) {
                // The flag is set before the call, so only the first failure reaches
                // updateServerVideoData while it stays true.
                hasShownPlayMessage = true
                updateServerVideoData()
            }
        }
    }

    fun updateServerVideoData() {
        Timber.d("updateServerVideoData")
        try {
            // Without nodes, the whole video is reloaded; with nodes, only the selected node is.
            if (!hasVNodes()) {
                lifecycleScope.launch(Dispatchers.IO) {
                    try { // 查详情信息
                        val s = AppState.instance.getSourceConfig(video.source)
                        val item = video.copy()
                        // The previous serverJob is cancelled before the new collection is stored
                        // in it.
                        cancelServerJob()
                        serverJob = s.loadVideoStreamDirect(item, MediaOption(type = 11))
                            .onEach(DetailEachAction())
                            .catch(DetailCatchAction(this@MovieDetailFragment))
                            .onCompletion(DetailCompletionAction())
                            .flowOn(Dispatchers.IO)
                            .launchIn(lifecycleScope)
                    } catch (e: Exception) {
                        Timber.e(e)
                    }
                }
            } else {
                lifecycleScope.launch(Dispatchers.IO) {
                    try {
                        val s = AppState.instance.getSourceConfig(video.source)
                        val item = video.copy()
                        val node = vNodeAdapter.data[vNodeAdapter.selectedIndex]
                        Timber.d("updateServerVideoData %s %s", item, node)
                        s.loadVideoNode(item, node, MediaOption(type = 11))
                            .onEach(NodeDetailEachAction())
                            .catch(NodeDetailCatchAction())
                            .onCompletion(NodeDetailCompletionAction())
                            .flowOn(Dispatchers.IO)
                            .launchIn(lifecycleScope)
                    } catch (e: Exception) {
                        // Any failure before the flow starts, such as a node index outside the
                        // list, is only logged.
                        Timber.e(e)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    /**
     * percent is only the label text. The player, the controller and AppState all take the speed
     * field, so callers set speed first.
     */
    fun setSpeedText(percent: String) {
        binding.speedTv.text = percent
        // The AppState write runs on IO; an error there is logged and doesn't stop the player
        // update below.
        lifecycleScope.launch(Dispatchers.IO) {
            try {
                AppState.instance.setPlaySpeed(speed)
            } catch (e: java.lang.Exception) {
                Timber.e(e)
            }
        }
        Timber.d("setPlayPercent: $percent")
        binding.detailPlayer.setSpeed(speed)
        playController.setSpeedText(speed.toString())
    }

    fun updateVipBanner() {
        // The banner shows only when VIP features are on, free mode is off and the user isn't VIP.
        binding.vipLy.root.visibility = if (AppUtilities.appBaseConfig.isVipFunction && !AppState.instance.isFreeMode() && !VipHelper.isVip()) View.VISIBLE else View.GONE
    }

    fun showShareTip() {
        val url = pendingPlayUrl
        // Nothing happens unless a play URL is pending and AppState marks this video's source for
        // sharing.
        if (!url.isNullOrBlank()) {
            val appState = AppState.instance
            if (appState.isShareSource(video.source)) {
                Timber.d("showShareTip")
                binding.more.visibility = View.VISIBLE
                // The bubble shows only while the "app_share_web" tip is unmarked and the player
                // isn't full screen; the key is marked right after showing.
                if (!appState.isTipShown("app_share_web") && !binding.detailPlayer.isFullScreen) {
                    val builder = XPopup.Builder(context)
                        .isDestroyOnDismiss(true)
                        .atView(binding.more)
                        .hasShadowBg(false)
                    val popup = CustomBubbleAttachPopup(
                        requireContext(),
                        AppUtilities.appContext.getString(R.string.share_video_web_info)
                    )
                    popup.setBubbleRadius(DensityUtils.dp2px(context, 3.0f))
                    builder.asCustom(popup).show()
                    appState.setTipShown("app_share_web")
                }
            }
        }
    }

    fun hideControllerTip() {
        // tipView may be null, and the safe call then skips it.
        playController.tipView?.visibility = View.GONE
    }

    fun getEpisodeTitle(media: Media): String {
        var title = video.title
        try {
            // Example: video title Film with media title EP3 gives "Film(EP3)"; on an exception
            // the plain video title stays.
            title = "${video.title}(${media.title})"
        } catch (e: Exception) {
            Timber.e(e)
        }
        return title
    }

    fun hasEpisodes(): Boolean {
        Timber.d("hasEpisode=${video.hasEpisode}")
        // Only hasEpisode == 2 counts; every other value returns false.
        return video.hasEpisode == 2
    }

    fun playNextEpisode() {
        // An IntRef lets NextEpisodeCallback read the already incremented index after the VIP
        // check.
        val index = Ref.IntRef()
        index.element = seriesAdapter.selectedIndex
        Timber.d("playNextEpisode %s", index.element)
        // Example with 5 episodes and index 3 selected: the next is 4, played directly unless 4 is
        // in skipIndexes. With index 4 selected, the no-more toast shows.
        if (index.element < seriesAdapter.data.size - 1) {
            AppUtilities.showToast(AppUtilities.appContext.getString(R.string.next_episode))
            val next = ++index.element
            if (skipIndexes.contains(next)) {
                checkVipThen(1, NextEpisodeCallback(this, index))
            } else {
                // firstLoad is true here, so a non-VIP user below 10 coins sees the coin dialog
                // again.
                selectEpisode(index.element, true, true)
            }
        } else {
            AppUtilities.showInfoToast(AppUtilities.appContext.getString(R.string.no_more_episodes))
        }
    }

    fun replayWithUrl(url: String) {
        binding.playTips.text = AppUtilities.appContext.getString(R.string.ready_to_play)
        AppUtilities.showToast(AppUtilities.appContext.getString(R.string.ready_to_play))
        Timber.d("replayWithUrl %s", url)
        try {
            // The position is captured first so the replay resumes from it; resume true is passed
            // on to PlayUrlTask.
            setPlayPosition(binding.detailPlayer.getCurrentPosition())
            // Headers come from the selected source. If that lookup throws, the URL is played
            // without headers.
            startPlay(null, url, playerSourceAdapter.data[playerSourceAdapter.selectedIndex].header, true)
        } catch (e: Exception) {
            Timber.e(e)
            startPlay(null, url, null, true)
        }
    }

    @JvmName("applySwitchingEpisode") // the property isSwitchingEpisode's setter has the JVM name setSwitchingEpisode
    fun setSwitchingEpisode(switching: Boolean) {
        isSwitchingEpisode = switching
        Timber.d("isSwitchingEpisode=$switching")
    }

    fun onVideoDataLoaded(autoPlay: Boolean, loadExtra: Boolean, list: List<Media>) {
        // lifecycleScope dispatches on Main.immediate, so SeriesListTask starts at once on the
        // main thread before selectEpisode reads the row below.
        lifecycleScope.launch(block = SeriesListTask(this, list))
        if (loadExtra) {
            lifecycleScope.launch(Dispatchers.Main, block = SeriesExtraTask(list, this))
        }
        // Example: list size 5 and playIndex 7 gives 4; an empty list gives -1, which skips the
        // scroll below.
        if (playIndex >= list.size) {
            playIndex = list.size - 1
            Timber.d("playIndex reset to $playIndex")
        }
        val appState = AppState.instance
        binding.detailSourceName.text = appState.getSourceName(video.source)
        lifecycleScope.launch(block = DetailInfoTask(this))
        binding.detailTitle.text = video.title
        binding.summaryTitle.visibility = if (!video.summary.isBlank()) View.VISIBLE else View.GONE
        binding.summaryTitle.setOnClickListener(SummaryClickListener(this, 0))
        val index = playIndex
        if (index != -1) {
            // The scroll is bounded by the size of video.medias, or by 1 when medias is null, not
            // by the size of list.
            if (index < (video.medias?.size ?: 1)) {
                binding.recyclerView.scrollToPosition(playIndex)
                (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(playIndex, 0)
            }
        }
        // Cleared before selectEpisode below, which may set it again.
        isVipPlayLocked = false
        val cover = video.cover
        if (cover != null && cover.isNotEmpty()) {
            // A cover in AppState's blocked list, or a blank one, isn't set as the thumbnail.
            if (!appState.getBlockedCovers().contains(cover[0])) {
                try {
                    if (!cover[0].isBlank()) {
                        playController.setThumb(cover[0])
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
        }
        lifecycleScope.launch(block = FavoriteStateTask(this))
        selectEpisode(playIndex, isFirstLoad, autoPlay)
        val config = AppUtilities.appBaseConfig
        // Locks apply only with VIP features and per-episode VIP on and free mode off.
        if (config.isVipFunction && config.playIndexNeedVip && !AppState.instance.isFreeMode()) {
            val medias = video.medias
            if (medias != null) {
                val size = medias.size
                val lockedList = ArrayList<Int>()
                // 超过4集时，后面的剧集需要vip
                if (size > 4) {
                    // Example for 10 episodes: freeCount = 6/3 + 4 = 6, and 10 - 6 = 4 is not over
                    // 6, so start = 7 and values 7..10 are locked. For 20 episodes: freeCount =
                    // 16/3 + 4 = 9, 20 - 9 = 11 is over 6, so start = 16 and values 16..20 are
                    // locked.
                    val freeCount = (size - 4) / 3 + 4
                    val start = (if (size - freeCount > 6) size - 5 else freeCount) + 1
                    for (i in start..size) {
                        lockedList.add(i)
                    }
                }
                // With 4 or fewer episodes, an empty list replaces the old one. When the condition
                // above fails or medias is null, the previous list stays.
                skipIndexes = lockedList
                seriesAdapter.setLockedIndexes(lockedList)
            }
        }
        lifecycleScope.launch(block = VipInfoTask(this))
        SnackbarUtil.showRemoveAdSnackbar(lifecycleScope, binding.root, LayoutShownCallback(this), LayoutHiddenCallback(this))
    }

    fun cancelVideoJob() {
        Timber.d("cancelVideoJob")
        // A null job is skipped and any exception from cancel is only logged; the other three
        // cancel methods have the same shape.
        try {
            videoJob?.cancel()
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }

    fun cancelServerJob() {
        Timber.d("cancelServerJob")
        try {
            serverJob?.cancel()
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }

    fun cancelTasks() {
        Timber.d("cancelTasks")
        try {
            // clear() disposes every subscription but leaves the group open, so later additions
            // still work.
            disposables.clear()
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }

    fun cancelSearchJob() {
        Timber.d("cancelSearchJob")
        try {
            searchJob?.cancel(null)
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }

    fun switchPlayerCore(save: Boolean) {
        // A secondary core switches to primary; any other core, primary or tertiary, switches to
        // secondary. When save is true, 0 or 1 is stored for this video.
        try {
            if (binding.detailPlayer.currentPlayerFactory is SecondaryPlayerFactory) {
                binding.detailPlayer.setPlayerFactory(PrimaryPlayerFactory())
                if (save) {
                    savePlayerType(0)
                }
            } else {
                binding.detailPlayer.setPlayerFactory(SecondaryPlayerFactory())
                if (save) {
                    savePlayerType(1)
                }
            }
            // The position is read before the current URL restarts on the new core with the
            // selected source's headers.
            setPlayPosition(binding.detailPlayer.getCurrentPosition())
            Timber.d("playerFactory=${binding.detailPlayer.currentPlayerFactory}")
            val currentUrl: String = binding.detailPlayer.currentUrl
            val media = getCurrentMedia()
            startPlay(null, currentUrl, media?.header, true)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun checkVipThen(type: Int, callback: VipCheckCallback) {
        // In this file, type 1 is passed for a locked next episode and type 2 for download.
        // callback.success runs only on the pass branch here; the dialog buttons go to
        // VipDialogClickListener and VipDialogCancelListener.
        if (AppState.needVip(type) && !VipHelper.isVip()) {
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.buy_vip)
                .setMessage(R.string.vip_tip)
                .setCancelable(true)
                .setPositiveButton(R.string.confirm, VipDialogClickListener(this, 1))
                .setNegativeButton(R.string.cancel, VipDialogCancelListener)
                .show()
        } else {
            callback.success()
        }
    }

    fun playEpisode(index: Int, firstLoad: Boolean, autoPlay: Boolean) {
        // index must be in range or data[index] throws; selectEpisode checks this before calling.
        val media = seriesAdapter.data[index]
        Timber.d("playEpisode %s %s", index, media)
        // The switching flag is set and the old videoJob is cancelled before PlayEpisodeTask
        // starts, so the previous load is asked to stop before the new one begins.
        isSwitchingEpisode = true
        cancelVideoJob()
        lifecycleScope.launch(block = PlayEpisodeTask(this, index, autoPlay, media, firstLoad))
    }

    fun changeVideo(newVideo: Video, refresh: Boolean, autoPlay: Boolean) {
        // SaveProgressTask is launched while video and playIndex still hold the outgoing values.
        lifecycleScope.launch(block = SaveProgressTask(this))
        binding.refreshLayout.scrollTo(0, 0)
        playIndex = 0
        setPlayPosition(0L)
        isFirstLoad = true
        stopPlayer()
        originVideo = newVideo
        video = newVideo
        // fetchFollows is true here, so the new video's load also runs SeriesExtraTask.
        fetchVideoData(true, autoPlay)
    }

    fun fetchVideoData(fetchFollows: Boolean, autoPlay: Boolean) {
        // Set before the coroutine, so the flag is already true when this returns;
        // onVideoLoadFinished clears it.
        isLoadingVideo = true
        Timber.d("fetchVideoData")
        // On Main.immediate, the steps up to withContext run on the main thread; only
        // VideoDataLoader.load runs on IO.
        lifecycleScope.launch {
            stopPlayer()
            // source is set before the loader starts, so reads of it during the load see the new
            // video's config.
            source = AppState.instance.getSourceConfig(video.source)
            lifecycleScope.launch(block = ClearInfoTask(this@MovieDetailFragment))
            resetPlayerSources()
            val loaded = AdReadyState()
            withContext(Dispatchers.IO) { VideoDataLoader(this@MovieDetailFragment, loaded, fetchFollows, autoPlay).load() }
        }
    }

    fun resetSourceList() {
        // Earlier searches, loads and subscriptions are cancelled before the row is reset to a
        // single selected entry: the current video, labelled "...".
        cancelSearchJob()
        cancelServerJob()
        cancelVideoJob()
        cancelTasks()
        isReverseOrder = false
        videoSourceAdapter.setList(mutableListOf(VideoSourceItem(video, "...")))
        videoSourceAdapter.selectIndex(0)
        binding.searchBtn.isEnabled = true
        // startSearch shows nodeLy again.
        binding.nodeLy.visibility = View.GONE
    }

    fun hasVNodes(): Boolean {
        return vNodeAdapter.data.size > 0
    }

    fun saveRecord(media: Media?) {
        Timber.d("saveRecord $media")
        if (media != null) {
            // The episode index is written into the media itself before saving.
            media.episode = seriesAdapter.selectedIndex
            // A new CoroutineScope on IO isn't tied to the fragment, so the save continues after
            // onDestroy, where this method is called.
            CoroutineScope(Dispatchers.IO).launch(block = SaveRecordTask(media, this))
        }
    }

    fun startPlay(title: String?, url: String, headers: HashMap<String, String>?, resume: Boolean) {
        // Every play request goes through PlayUrlTask on Main.
        lifecycleScope.launch(Dispatchers.Main, block = PlayUrlTask(this, title, url, resume, headers))
    }

    fun selectEpisode(index: Int, firstLoad: Boolean, autoPlay: Boolean) {
        Timber.d("selectEpisode %s", index)
        // Only an index inside the episode row plays; otherwise, including the -1 from an empty
        // list, the network-error toast shows.
        if (seriesAdapter.data.isNotEmpty() && index < seriesAdapter.data.size) {
            if (AppUtilities.appBaseConfig.isVipFunction) {
                val appState = AppState.instance
                if (!appState.isFreeMode()) {
                    if (VipHelper.isVip()) {
                        playEpisode(index, firstLoad, autoPlay)
                    } else if (firstLoad) {
                        // Below 10 coins, a non-VIP first load shows the coin toast and dialog.
                        // The dialog doesn't block, and the episode still plays below.
                        if (appState.getCoin() < 10) {
                            if (AppUtilities.appBaseConfig.isVipFunction) {
                                AppUtilities.showInfoToast(AppUtilities.appContext.getString(R.string.insufficient_coins))
                                try {
                                    AlertDialog.Builder(requireActivity())
                                        .setTitle(R.string.show_vip_title)
                                        .setMessage(R.string.show_vip_message)
                                        .setCancelable(true)
                                        .setPositiveButton(R.string.confirm, CoinDialogClickListener(this, 0))
                                        .setNegativeButton(R.string.cancel, CoinDialogCancelListener)
                                        .show()
                                } catch (e: Exception) {
                                    Timber.e(e)
                                }
                            }
                        }
                        // playEpisode runs either way; the flag only records whether this play
                        // started without VIP.
                        if (VipHelper.isVip()) {
                            playEpisode(index, firstLoad, autoPlay)
                            isVipPlayLocked = false
                        } else {
                            playEpisode(index, firstLoad, autoPlay)
                            isVipPlayLocked = true
                        }
                    } else {
                        playEpisode(index, firstLoad, autoPlay)
                    }
                    return
                }
            }
            // With VIP features off or in free mode, the episode plays without any check.
            playEpisode(index, firstLoad, autoPlay)
            return
        }
        Timber.d("selectEpisode out of range %s", index)
        AppUtilities.showInfoToast(AppUtilities.appContext.resources.getString(R.string.network_error))
    }

    fun stopPlayer() {
        // Releasing the player and clearing subscriptions go together; fetchVideoData,
        // changeVideo, onPause and onDestroy all call this.
        binding.detailPlayer.release()
        cancelTasks()
    }

    fun resetPlayerSources() {
        Timber.d("resetPlayerSources")
        // Empties the sources row and failedUrls, so every source of the next load can be retried
        // once again.
        playerSourceAdapter.setList(ArrayList())
        playerSourceAdapter.selectIndex(0)
        playerSourceAdapter.resetStates()
        failedUrls.clear()
        clearShareUrl()
    }

    fun clearShareUrl() {
        Timber.d("clearShareUrl")
        pendingPlayUrl = null
        binding.more.visibility = View.GONE
    }

    fun saveHistory(position: Long, url: String, notify: Boolean) {
        try {
            Timber.d("saveHistory %s %s", position, url)
            val list = ArrayList<Long>()
            list.addAll(AppState.getHistorySources())
            // History is saved only for sources in AppState's history list, or for any source
            // while the "other_sites" preference is on.
            if (!list.contains(video.source) && !Preferences.getBooleanValue("other_sites", false)) {
                return
            }
            // Positions of 1000 or less, and blank URLs, save nothing.
            if (position > 1000L) {
                // In reverse order the index is mirrored: with 10 episodes and index 2 selected, 7
                // is saved.
                val index = if (isReverseOrder) {
                    seriesAdapter.data.size - 1 - seriesAdapter.selectedIndex
                } else {
                    seriesAdapter.selectedIndex
                }
                if (!url.isBlank()) {
                    val history = PlayHistory(video, url, position.toString(), index)
                    VideoHelper.fillOrigin(history, originVideo)
                    Timber.d("history=$history")
                    if (notify) {
                        EventBus.getDefault().post(HistoryChangedEvent())
                    }
                    // The server work is queued, then local progress is saved with the node index
                    // as a string, or null when there are no nodes.
                    addHistoryWork()
                    val node = if (vNodeAdapter.data.isEmpty()) null else vNodeAdapter.selectedIndex.toString()
                    VideoHelper.saveProgress(video, index, position, false, node)
                }
            }
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun startSearch() {
        // The button is disabled here and re-enabled by reloadSearch or resetSourceList; nodeLy is
        // shown to hold the results.
        binding.searchBtn.isEnabled = false
        binding.nodeLy.visibility = View.VISIBLE
        RequestHandler.onEvent(AppUtilities.appContext.getString(R.string.search_movie))
        cancelSearchJob()
        // The key is source followed by id: source 3 and id "abc" give "3abc".
        val key = "${video.source}${video.id}"
        val keyword = SearchHelper.normalizeKeyword(video.title)
        Timber.d("startSearch ${video.title}")
        // SearchTask runs on IO, and its job is kept so that cancelSearchJob and the next
        // startSearch can stop it.
        searchJob = lifecycleScope.launch(Dispatchers.IO, block = SearchTask(keyword, this, key))
    }

    fun savePlayerType(type: Int) {
        try {
            Timber.d("savePlayerType %s", type)
            // Per-video key: "core_" plus KeyUtils.hash of source followed by id, the same key
            // that choosePlayerFactory reads.
            Preferences.setIntValue("core_" + KeyUtils.hash("${video.source}${video.id}"), type)
            playerType = type
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    fun choosePlayerFactory() {
        try {
            // -1 means nothing is saved for this video; 0 and 1 map to the primary and secondary
            // factories.
            val savedType = Preferences.getIntValue("core_" + KeyUtils.hash("${video.source}${video.id}"), -1)
            if (savedType == 0) {
                playerType = 0
                binding.detailPlayer.setPlayerFactory(PrimaryPlayerFactory())
                Timber.d("playerType=0")
            } else if (savedType == 1) {
                playerType = 1
                binding.detailPlayer.setPlayerFactory(SecondaryPlayerFactory())
                Timber.d("playerType=1")
            } else {
                // 未保存过，使用来源的默认播放器
                val type = VideoHelper.getDefaultPlayerType(video.source)
                playerType = type
                val detailPlayer = binding.detailPlayer
                // Default types 0, 1 and 2 pick a factory. Any other value leaves the current
                // factory in place, while playerType still records it.
                when (type) {
                    0 -> detailPlayer.setPlayerFactory(PrimaryPlayerFactory())
                    1 -> detailPlayer.setPlayerFactory(SecondaryPlayerFactory())
                    2 -> detailPlayer.setPlayerFactory(TertiaryPlayerFactory())
                }
                Timber.d("playerType=$type")
            }
        } catch (e: Exception) {
            // Any error while reading the preference falls back to the same default-type path.
            val type = VideoHelper.getDefaultPlayerType(video.source)
            playerType = type
            val detailPlayer = binding.detailPlayer
            when (type) {
                0 -> detailPlayer.setPlayerFactory(PrimaryPlayerFactory())
                1 -> detailPlayer.setPlayerFactory(SecondaryPlayerFactory())
                2 -> detailPlayer.setPlayerFactory(TertiaryPlayerFactory())
            }
            Timber.d("playerType=$type")
        }
    }

    fun updateCoinText() {
        val coin = AppState.getCoin().toString()
        try {
            updateVipBanner()
            val oldText = binding.vipLy.coinTv.text.toString()
            // An animation runs only when a number is already shown and differs: shown 20 with
            // AppState at 30 counts up from 20 to 30 with duration 1000. Text that isn't a number
            // makes toFloat throw, and the catch sets the text directly.
            if (!oldText.isBlank() && oldText != coin) {
                val coinTv = binding.vipLy.coinTv
                coinTv.fromNumber = oldText.toFloat()
                coinTv.number = coin.toFloat()
                coinTv.duration = 1000
                coinTv.setupAnimator()
                coinTv.start()
            } else {
                binding.vipLy.coinTv.text = coin
            }
        } catch (e: Exception) {
            binding.vipLy.coinTv.text = coin
        }
    }

    fun showSpeedPopup(anchor: View) {
        RequestHandler.onEvent(AppUtilities.appContext.getString(R.string.play_speed))
        // The list comes from R.array.speeds, attached at the anchor, and the pick goes to
        // SpeedSelectListener.
        val builder = XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .isCenterHorizontal(true)
            .isViewMode(true)
            .atView(anchor)
        val stringArray = AppUtilities.appContext.resources.getStringArray(R.array.speeds)
        builder.asAttachList(stringArray, null, SpeedSelectListener(this, anchor, 0)).show()
    }

    fun showMediaIndex(view: View) {
        // The drawer gets the current episode list and selection, and a pick goes to
        // MediaIndexSelectListener.
        XPopup.Builder(requireContext())
            .popupPosition(PopupPosition.Right)
            .hasStatusBar(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                MediaIndexPopup(
                    requireContext(),
                    seriesAdapter.data,
                    seriesAdapter.selectedIndex,
                    MediaIndexSelectListener(this, 1)
                )
            )
            .show()
    }

    /** The scale drawer: the four ScreenScale labels, the shown one selected; the pick goes to ClickRouter kind 3. */
    fun showScalePopup() {
        // indexOf gives -1 when resolutionTv shows text that matches no label.
        val labels = ScreenScale.entries.map { it.string }
        XPopup.Builder(requireContext())
            .popupPosition(PopupPosition.Right)
            .hasStatusBar(true)
            .isDestroyOnDismiss(true)
            .asCustom(
                CommonListPopup(
                    requireContext(),
                    labels,
                    labels.indexOf(binding.resolutionTv.text.toString()),
                    OnItemClickListener { adapter, view, position -> ClickRouter(this, 3).onItemChildClick(adapter, view, position) }
                )
            )
            .show()
    }

    fun addHistoryWork() {
        // Only logged-in users queue the work; a logged-out call does nothing.
        if (AppState.instance.isLoggedIn) {
            val context = requireContext()
            val origin = video
            val work: HistoryWork = try {
                // copy() is shallow, so medias[0] is copied again before its backup, header and
                // url are cleared; the Media held by video is left as it was.
                val copy = origin.copy()
                val medias = copy.medias
                var mediaJson: String? = null
                if (medias != null && medias.isNotEmpty()) {
                    val media = medias[0].copy()
                    media.backup = ArrayList()
                    media.header = null
                    media.url = ""
                    mediaJson = Gson().toJson(media)
                }
                val cover = copy.cover
                val coverUrl = if (cover != null && cover.isNotEmpty()) cover[0] else ""
                copy.medias = null
                copy.cover = null
                copy.tags = ArrayList()
                copy.summary = ""
                copy.sport = null
                copy.artists = ""
                val videoJson = Gson().toJson(copy)
                Timber.d("addHistoryWork $videoJson")
                // 数据过长时不附带json
                if (videoJson.length <= 512 && (mediaJson.isNullOrBlank() || mediaJson.length <= 512)) {
                    HistoryWork(
                        null, origin.id.toString(), origin.source.toInt(), origin.title, coverUrl,
                        videoJson = videoJson, mediaJson = mediaJson
                    )
                } else {
                    HistoryWork(null, origin.id.toString(), origin.source.toInt(), origin.title, coverUrl)
                }
            } catch (e: Exception) {
                val cover = origin.cover
                val coverUrl = if (cover != null && cover.isEmpty()) "" else origin.cover?.get(0).toString()
                HistoryWork(null, origin.id.toString(), origin.source.toInt(), origin.title, coverUrl)
            }
            // The worker input is work_type 0 plus the work serialized as JSON. Retries use LINEAR
            // backoff starting at WorkRequest.MIN_BACKOFF_MILLIS.
            val map = HashMap<String, Any?>()
            map["work_type"] = 0
            map["work_json"] = Gson().toJson(work)
            val data = Data.Builder().putAll(map).build()
            val request = OneTimeWorkRequest.Builder(MetaHttpWorker::class.java)
                .setBackoffCriteria(BackoffPolicy.LINEAR, WorkRequest.MIN_BACKOFF_MILLIS, TimeUnit.MILLISECONDS)
                .addTag("AddHistoryWorker")
                .setInputData(data)
                .build()
            WorkManager.getInstance(context).enqueue(request)
        }
    }

    fun updateLikeIcon() {
        binding.likeIcon.setImageResource(if (isFavorite) R.drawable.like_selected else R.drawable.like_normal)
    }

    /**
     * This and the wrappers below only launch their task on lifecycleScope, so each starts on the
     * main thread and is cancelled with the fragment.
     */
    fun refreshPlayer() {
        lifecycleScope.launch(block = RefreshPlayerTask(this))
    }

    fun refreshSource() {
        lifecycleScope.launch(block = RefreshSourceTask(this))
    }

    fun refreshFavorite() {
        lifecycleScope.launch(block = FavoriteStateTask(this))
    }

    fun selectEpisodeAsync(index: Int, autoPlay: Boolean) {
        lifecycleScope.launch(block = SelectEpisodeTask(index, this, autoPlay))
    }

    fun markSourceFailed(id: String) {
        lifecycleScope.launch(block = MarkFailedTask(this, id))
    }

    fun switchLoading(show: Boolean) {
        lifecycleScope.launch(block = SwitchLoadingTask(this, show))
    }

    fun startLoadingTips() {
        lifecycleScope.launch(block = ShowLoadingTask(this))
    }

    /** Plays episode index; a VIP or coin callback passes fromCallback (not the first load). */
    fun playSeriesIndex(index: Int, play: Boolean, fromCallback: Boolean) {
        // fromCallback is inverted into firstLoad, so a callback-driven play skips the low-coin
        // dialog; play becomes autoPlay.
        selectEpisode(index, !fromCallback, play)
    }

    /** A similar video tapped (ListenerAdapter): it replaces the current one, as changeVideo does. */
    fun loadVideo(newVideo: Video, refresh: Boolean, autoPlay: Boolean) = changeVideo(newVideo, refresh, autoPlay)

    fun playMedia(media: Media) {
        lifecycleScope.launch(block = PlayMediaTask(-1, media, this))
    }

}
