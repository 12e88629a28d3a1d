/*
 * Runs a movie player screen that plays online episodes, alternative sources or downloaded files,
 * and moves on by itself when a media ends or fails. Playback goes from selectEpisode through
 * playEpisode into a coroutine, while playUrl and playDownloadSource hand an address to
 * detailPlayer; onPlaybackCompleted then picks playNextEpisode or playNextSource. The methods
 * share playIndex, playPosition, playSpeed and downloadSource, and the url lists are carried
 * across instance state. onViewCreated must run before anything else because it builds every
 * lateinit adapter and the controller and registers with the event bus, which onDestroyView
 * undoes.
 */
package unnamed

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.obvador.framework.R
import com.obvador.framework.databinding.FragmentMoviePlayBinding
import com.obvador.framework.player.dk.MetaStandardVideoController
import com.obvador.framework.utils.VipHelper
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.edittext.RiseNumberTextView
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.google.android.material.snackbar.Snackbar
import com.lxj.xpopup.impl.AttachListPopupView
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import org.greenrobot.eventbus.Subscribe as EventSubscribe
import org.greenrobot.eventbus.EventBus as AppEventBus

/**
 * Implements NoDoubleClickListener so that the buttons bound in onViewCreated all reach
 * onNoDoubleClick.
 */
class MoviePlayFragment : BasePlayerFragment<FragmentMoviePlayBinding>(), NoDoubleClickListener {

    companion object {
        const val DEFAULT_PLAYER_TYPE = 0

    }

    /**
     * Index into seriesAdapter. It starts from the intent extra "playIndex" (default 0) and may be
     * overwritten by saved state. At -1, playEpisode does no scrolling and refreshControls does no
     * highlighting.
     */
    var playIndex = 0
    /**
     * Player position as returned by detailPlayer.currentPosition. It is written before every
     * reload, in onPause and in onSaveInstanceState, so a restarted stream can resume.
     */
    @JvmField var playPosition: Long = 0
    /**
     * 1 means ExoPlayerFactory and 0 means VideoPlayerFactory, matching AppState.selectedIndex. It
     * is set in onViewCreated and on manual switches.
     */
    private var playerType = 1 // 播放器类型

    private var isSeriesAscending = true
    @JvmField var currentUrl: String? = null
    /**
     * Read from AppState.instance.playSpeed in onViewCreated and shown through toString, so 1.5f
     * shows as "1.5".
     */
    @JvmField var playSpeed = 1.0f
    /**
     * seriesAdapter and downloadAdapter take turns on binding.recyclerView, and switchListTab
     * swaps them.
     */
    lateinit var seriesAdapter: QualityAdapter
    lateinit var playerSourceAdapter: SourceSelectAdapter
    lateinit var downloadAdapter: DownloadVideoAdapter // 下载适配器
    private lateinit var layoutManager1: LinearLayoutManagerWrapper
    private lateinit var sourceLayoutManager: LinearLayoutManagerWrapper
    private var speedAdapter: TopSmoothScroller? = null
    /**
     * Episode indices that playNextEpisode will only enter after checkVipAndRun(1, ...) lets it
     * through.
     */
    val skipIndices = ArrayList<Int>()
    var pendingFlag = false
    /**
     * Non-null while a downloaded file is playing. retryPlay and switchPlayerFactory then replay
     * this item instead of an online url, and refreshControls skips the episode highlight.
     */
    @JvmField var downloadSource: DownloadVideo? = null
    lateinit var playController: MetaStandardVideoController
    var progressMap: HashMap<String, Long> = HashMap()
    /**
     * retryUrls and successUrls are copied into the saved Bundle. On restore they are appended to
     * whatever the lists already hold.
     */
    val retryUrls = ArrayList<String>()
    val successUrls = ArrayList<String>()
    private lateinit var playerCallback: PlayerStateListener
    // Seek to playPosition once the player is prepared or playing (PlayerStateListener clears it).
    @JvmField var needSeek = true
    @JvmField var lastError: String? = null

    /** End of a media, or an address that can not be played: next episode when it ended, else next source. */
    fun onPlaybackCompleted() {
        // A completed state means the media really ended, so the next episode follows. Any other
        // state, such as an error, tries the next source first.
        if (binding.detailPlayer.currentPlayState == xyz.doikki.videoplayer.player.VideoView.STATE_PLAYBACK_COMPLETED) playNextEpisode() else playNextSource()
    }

    fun hidePlayerCover() = hideControllerTip()

    /** Playback started: the episode playing is highlighted and its url counts as working. */
    fun refreshControls() {
        // Only online episodes are highlighted. A local file has no place in the episode list.
        if (downloadSource == null && playIndex >= 0) seriesAdapter.setSelectedIndex(playIndex)
        binding.speedTv.text = playSpeed.toString()
    }


    fun hideControllerTip() {
        // tipView can be null, and then this call does nothing.
        playController.tipView?.visibility = View.GONE
    }

    // 显示提示后重新加载指定地址
    fun retryPlay(url: String) {
        binding.playTips.text = FrameworkData.context.getString(R.string.ready_to_play)
        FrameworkData.showShortMessageToast(FrameworkData.context.getString(R.string.ready_to_play))
        // The position is saved before the reload so that playback can continue from the same
        // point.
        savePlayPosition(binding.detailPlayer.currentPosition)
        Timber.d("retryPlay")
        val source = downloadSource
        if (source == null) {
            try {
                // The header comes from the selected source. If currentIndex is out of range or
                // the item is not a Media, the catch below replays the url with no headers.
                val media = playerSourceAdapter.items[playerSourceAdapter.currentIndex] as Media
                playUrl(null, url, media.header, true)
            } catch (e: Exception) {
                Timber.d(e.message)
                playUrl(null, url, null, true)
            }
        } else {
            playDownloadSource(source)
        }
    }

    // 开启自动播放且还有下一个源时切换源，否则播放下一集
    fun playNextSource() {
        Timber.d("playNextSource ${playerSourceAdapter.items.size}")
        val nextIndex = playerSourceAdapter.currentIndex + 1
        // Example: with 3 sources and currentIndex 1, nextIndex is 2 and the source switches. At
        // currentIndex 2, nextIndex 3 fails the check and the next episode plays. Without auto
        // play, the next episode always plays.
        if (AppState.instance.isAutoPlay && nextIndex < playerSourceAdapter.items.size) {
            CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
                switchSourceAsync(nextIndex)
            }
            // The return keeps a source switch from also advancing the episode.
            return
        }
        playNextEpisode()
    }

    /**
     * Toggles between the two factories by checking the one in use. Only a manual switch stores
     * the choice in AppState.selectedIndex and playerType; an automatic switch changes the player
     * for this session only. The current url is then replayed with the selected source's header,
     * or the downloaded item is replayed. Any exception is only logged.
     */
    fun switchPlayerFactory(isManualSwitch: Boolean) {
        try {
            if (binding.detailPlayer.currentPlayerFactory is ExoPlayerFactory) {
                binding.detailPlayer.setPlayerFactory(VideoPlayerFactory())
                if (isManualSwitch) {
                    Timber.d("切换播放器 VideoPlayerFactory()")
                    AppState.selectedIndex = 0
                    playerType = 0
                }
            } else {
                binding.detailPlayer.setPlayerFactory(ExoPlayerFactory())
                if (isManualSwitch) {
                    Timber.d("切换播放器 ExoPlayerFactory()")
                    AppState.selectedIndex = 1
                    playerType = 1
                }
            }
            // The factory change alone does not reload the media, so the position is saved and
            // playback restarts below.
            savePlayPosition(binding.detailPlayer.currentPosition)
            Timber.d(binding.detailPlayer.currentPlayerFactory.toString())
            if (downloadSource == null) {
                val url = binding.detailPlayer.currentUrl
                val media = getCurrentSource()
                playUrl(null, url, media?.header, true)
            } else {
                playDownloadSource(downloadSource!!)
            }
        } catch (e: Exception) {
            Timber.d(e.message)
        }

    }

    /**
     * If the level needs VIP and the user is not VIP, it shows the purchase dialog and does not
     * call callback here. Otherwise callback.success() runs at once on the caller's thread. Level
     * 1 guards skipped episodes and level 2 guards downloads.
     */
    internal fun checkVipAndRun(vip: Int, callback: SuccessCallback) {
        if (AppState.instance.isVipRequired(vip) && !VipHelper.isVip()) {
            val builder = AlertDialog.Builder(requireContext()).apply {
                setTitle(R.string.buy_vip)
                setMessage(R.string.vip_tip)
                setCancelable(true)
                setPositiveButton(R.string.confirm, DialogPositiveListener(this@MoviePlayFragment, 1))
                setNegativeButton(
                    R.string.cancel,
                    DialogCancelListener.INSTANCE
                )
            }
            builder.show()
        } else {
            callback.success()
        }
    }

    private fun playEpisode(index: Int, showTips: Boolean, sourceChange: Boolean) {
        // index must already be in range. selectEpisode checks this before any call gets here.
        val media = seriesAdapter.items[index] as Media
        Timber.d("播放> ${media.name}")
        // The item is loaded in a coroutine, so the scroll below can run before loading finishes.
        CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
            loadSeriesItem(index, sourceChange, media, showTips)
        }
        if(playIndex==-1)
            return
        // The scroll uses playIndex, not index. scrollToPositionWithOffset with offset 0 puts that
        // item at the top of the list.
        if (playIndex < seriesAdapter.items.size) {
            binding.recyclerView.scrollToPosition(playIndex)
            (binding.recyclerView.layoutManager as LinearLayoutManager).scrollToPositionWithOffset(
                playIndex,
                0
            ) // 当前播放项置顶
        }
    }

    /**
     * Returns null when currentIndex is past the end or the item is not a Media. Callers then play
     * without headers or download nothing.
     */
    private fun getCurrentSource(): Media? {
        return try {
            if (playerSourceAdapter.currentIndex < playerSourceAdapter.items.size)
                playerSourceAdapter.items[playerSourceAdapter.currentIndex] as Media
            else null
        } catch (e: Exception) {
            Timber.d(e.message)
            null
        }
    }


    private fun playDownloadSource(item: DownloadVideo) {
        Timber.d("当前播放> $item")
        downloadSource = item // 记录本地资源
        // The old media is released before setUrl, so the previous stream stops before the local
        // file starts.
        binding.detailPlayer.release()
        binding.detailPlayer.apply {
            setUrl(item.downloadUrl)
            start()
        }// 加载指定的视频
    }

    fun selectEpisode(index: Int, showTips: Boolean, sourceSelect: Boolean) {
        Timber.d("selectEpisode: $index, $showTips, $sourceSelect")
        // An empty list or an index past the end shows the network error toast and plays nothing.
        if (seriesAdapter.items.isEmpty() || index >= seriesAdapter.items.size) {
            FrameworkData.showInfoToast(
                FrameworkData.context.resources.getString(R.string.network_error)
            )
            return
        }
        // With the VIP feature on and not unlocked, a VIP user plays at once. A non-VIP call with
        // showTips may first get the prompts below, and the episode still plays.
        if (FrameworkData.appBaseConfig.isVipFunction == true && !AppState.instance.isVipUnlocked) { // 开启VIP功能
            if (VipHelper.isVip()) {
                playEpisode(index, showTips, sourceSelect)
            } else if (showTips) {
                // Example: a deviceCount of 9 shows the coin toast and the VIP dialog, while 10 or
                // more shows neither.
                if (AppState.instance.deviceCount < 10 && (FrameworkData.appBaseConfig.isVipFunction == true)) {
                    FrameworkData.showInfoToast(
                        FrameworkData.context.getString(
                            R.string.insufficient_coins
                        )
                    )
                    AlertDialog.Builder(requireContext()).apply {
                        setTitle(R.string.show_vip_title)
                        setMessage(R.string.show_vip_message)
                        setCancelable(true)
                        setPositiveButton(R.string.confirm, VipDialogListener(this@MoviePlayFragment, 0))
                        setNegativeButton(R.string.cancel, DialogClickListener.OPTION_3)
                    }.show()
                }
                if (VipHelper.isVip()) {
                    playEpisode(index, showTips, sourceSelect)
                } else {
                    playEpisode(index, showTips, sourceSelect)
                }
            } else {
                playEpisode(index, showTips, sourceSelect)
            }
        } else { // 不开启VIP功能
            playEpisode(index, showTips, sourceSelect)
        }
    }

    private fun playNextEpisode() {
        // Counting starts from seriesAdapter.skipStart, not from playIndex. Example: skipStart 3
        // with 5 items gives 3 < 4, so episode 4 is selected. If skipStart is already 4, the
        // series ends.
        var episode = seriesAdapter.skipStart
        Timber.d("播放下一集> $episode")
        if (episode < seriesAdapter.items.size - 1) {
            FrameworkData.showShortMessageToast(
                FrameworkData.context.getString(R.string.next_episode)
            ) //开始播放下一集
            episode++
            if (skipIndices.contains(episode)) {
                // The VIP check runs only for indices listed in skipIndices. All other episodes
                // are selected directly, with tips shown and as a source change.
                checkVipAndRun(1, object : SuccessCallback {
                    override fun success() {
                        selectEpisode(episode, true, true)
                    }
                })
            } else {
                selectEpisode(episode, true, true)
            }
        } else { // 所有剧集播放完毕
            // After the last episode, finishSeries runs in a coroutine and the "no more episodes"
            // toast is shown.
            CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
                finishSeries()
            }
            FrameworkData.showInfoToast(FrameworkData.context.getString(R.string.no_more_episodes))//全部播完了
        }
    }

    private fun clearSourceList() {
        Timber.d("更新源> clearSourceList()")
        // The list is emptied first and the selection is then reset to 0, so a later source list
        // starts from its first entry with no marks left over.
        playerSourceAdapter.replaceItems(ArrayList())
        playerSourceAdapter.updateSelectedIndex(0)
        playerSourceAdapter.clearSelections()
        Timber.d("更新源> clearSourceList() done")
    }

    /**
     * Every position update passes through here, so each one is logged.
     */
    private fun savePlayPosition(position: Long) {
        Timber.d("savePlayPosition $position")
        this.playPosition = position
    }

    private fun applyScreenScale(screenScale: ScreenScale) {
        // The player gets the scale's numeric value and resolutionTv shows its label.
        binding.detailPlayer.setScreenScaleType(screenScale.value)
        binding.resolutionTv.text = screenScale.string
    }

    private fun downloadMedia(item: Media?) {
        // The download event is reported even when item is null. The download itself runs on
        // Dispatchers.IO only for a real item.
        EventListener.report(FrameworkData.context.getString(R.string.download))
        if (item != null) CoroutineHelper.launch(
            CoroutineHelper.scopeOf(this@MoviePlayFragment),
            Dispatchers.IO
        ) {
            downloadMediaAsync(item)
        }
    }


    private fun switchListTab(showDownloads: Boolean) {
        Timber.d("showDownloads  $showDownloads")
        // The download list is loaded only while the episode adapter is shown, so tapping the
        // download tab again does not reload it.
        if (showDownloads) {
            binding.currentBtn.setTextColor(FrameworkData.context.getColor(R.color.colorText))
            binding.downloadedBtn.setTextColor(FrameworkData.context.getColor(R.color.colorAccent))
            if (binding.recyclerView.adapter == seriesAdapter) {
                CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment), Dispatchers.IO) {
                    showDownloadList()
                }
            }
        } else {
            // Going back works only while the download adapter is shown. When a local file is
            // playing, -1 clears the episode highlight.
            if (binding.recyclerView.adapter == downloadAdapter) {
                binding.currentBtn.setTextColor(FrameworkData.context.getColor(R.color.colorAccent))
                binding.downloadedBtn.setTextColor(FrameworkData.context.getColor(R.color.colorText))
                binding.recyclerView.setAdapter(seriesAdapter)
                if (downloadSource != null) seriesAdapter.setSelectedIndex(-1) //取消所有播放项符合游标
            }
        }
    }

    fun showSpeedPopup(anchor: View) {
        EventListener.report(FrameworkData.context.getString(R.string.play_speed))
        val context = requireContext()
        // The popup is attached to anchor, closes itself after use and is destroyed on dismiss.
        // Its entries come from R.array.speeds.
        val config = com.lxj.xpopup.core.PopupInfo().apply {
            hasShadowBg = false
            autoDismiss = true
            isDestroyOnDismiss = true
            atView = anchor
        }
        val speedTexts = FrameworkData.context.resources.getStringArray(R.array.speeds)
        val listener = SpeedPopupListener(this@MoviePlayFragment, anchor, 1)
        val popupView = AttachListPopupView(context)
        popupView.data = speedTexts
        popupView.iconIds = null
        popupView.contentGravity = 17
        popupView.selectListener = listener
        popupView.popupInfo = config
        popupView.show()
    }

    /**
     * text.toFloat() turns, for example, "1.25" into 1.25f and throws on text that is not a
     * number. The label is then updated on the UI thread.
     */
    class SpeedInputCallback(val playFragment: MoviePlayFragment, val text: String): SuccessCallback {
        override fun success() {
            playFragment.playSpeed = text.toFloat()
            playFragment.requireActivity().runOnUiThread(SpeedTextUpdateTask(playFragment, 1))
        }
    }

    /**
     * Works like SpeedInputCallback, but hands the anchor view to the UI task.
     */
    class SpeedInputViewCallback(val playFragment: MoviePlayFragment, val text: String, val view: View): SuccessCallback {
        override fun success() {
            playFragment.playSpeed = text.toFloat()
            playFragment.requireActivity().runOnUiThread(SpeedViewUpdateTask(view, playFragment, 3))
        }
    }

    /**
     * speedText is only what gets displayed. The player and controller receive playSpeed, so the
     * field must be set before this call, as both speed callbacks do.
     */
    fun updateSpeedText(speedText: String) {
        binding.speedTv.text = speedText
        // Saving the speed runs on Dispatchers.IO, and a failure there is only logged.
        CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment), Dispatchers.IO) {
            try { // 记录播放速度
                AppState.instance.playSpeed = playSpeed
            } catch (e: Exception) {
                Timber.d(e.message)
            }
        } //记录播放速度
        Timber.d("控制器> updateSpeedText ${playSpeed.toFloat()}")
        binding.detailPlayer.setSpeed(playSpeed.toFloat())
        playController.setSpeedText(playSpeed.toString())
    }

    override fun onDestroy() {
        // The player is released before the base class tears down the fragment.
        binding.detailPlayer.release()
        FrameworkData.appBaseConfig.isVipFunction == true
        super.onDestroy()
    }

    override fun onDestroyView() {
        // 释放模块
        AppEventBus.getDefault().unregister(this@MoviePlayFragment)
        super.onDestroyView()
    }

    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.more -> CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
                openDownloadPicker()
            }

            R.id.current_btn -> switchListTab(false)
            R.id.downloaded_btn -> switchListTab(true)
            R.id.play_setting -> {
                showPlaySetting(ConfirmAction(this), CancelAction(this), object : NoDoubleClickListener {
                    override fun onNoDoubleClick(view: View?) {
                        if (view != null && view.id == R.id.change_player_core) {
                            CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
                                deleteDownloadAsync()
                            }
                        }
                    }
                })

            }

            R.id.download -> checkVipAndRun(2,object : SuccessCallback {
                override fun success() {
                    downloadMedia(getCurrentSource())
                }
            })
            else -> {}
        }
    }

    override fun onPause() {
        // The position is saved before pausing so that onSaveInstanceState and later reloads have
        // it.
        savePlayPosition(binding.detailPlayer.currentPosition)
        binding.detailPlayer.pause()
        if (binding.detailPlayer.currentPlayState == 1) {
            binding.detailPlayer.release()
        }
        super.onPause()
        // The ad is bound again after pausing, as it also is in onResume.
        AdManager.instance.currentConfig()?.bindView(binding.adView)
    }

    override fun onResume() {
        super.onResume()
        binding.detailPlayer.resume()
        val count = AppState.instance.deviceCount.toString()
        try {
            // The VIP bar shows only when the VIP feature is on, it is not unlocked and the user
            // is not VIP.
            binding.vipLy.root.visibility = if (FrameworkData.appBaseConfig.isVipFunction == true
                && !AppState.instance.isVipUnlocked
                && !VipHelper.isVip()
            ) View.VISIBLE else View.GONE

            val oldValue = binding.vipLy.coinTv.text.toString()
            // Example: an old value of "5" and a count of 8 animate from 5 to 8 with duration
            // 1000. Blank or equal text is set directly, and text that is not a number throws, so
            // the catch sets it plainly.
            if (!oldValue.isBlank() && oldValue != count) {
                val coinTv: RiseNumberTextView = binding.vipLy.coinTv
                coinTv.fromNumber = oldValue.toFloat()
                coinTv.toNumber = count.toFloat()
                coinTv.duration = 1000
                coinTv.initAnimation()
                coinTv.startAnimation()
            } else {
                binding.vipLy.coinTv.text = count
            }
        } catch (e: Exception) {
            binding.vipLy.coinTv.text = count
        }
        AdManager.instance.currentConfig()?.bindView(binding.adView)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The live position is read again here, because the stored one may be older than the last
        // pause.
        playPosition = binding.detailPlayer.currentPosition
        outState.putLong("playPosition", playPosition)
        outState.putInt("playIndex", playIndex)

        // 保存 successUrls 和 retryUrls 列表
        val successUrlsList = ArrayList<String>()
        val retryUrlsList = ArrayList<String>()
        successUrlsList.addAll(successUrls)
        retryUrlsList.addAll(retryUrls)
        outState.putStringArrayList("successUrls", successUrlsList)
        outState.putStringArrayList("retryUrls", retryUrlsList)
        Timber.d("onSaveInstanceState")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        AppEventBus.getDefault().register(this@MoviePlayFragment)
        // onViewStateRestored runs after this method, so saved values override these intent
        // extras.
        playIndex = requireActivity().intent.getIntExtra("playIndex", 0)
        playPosition = requireActivity().intent.getLongExtra("playPosition", 0) // 跳转到指定位置播放
        Timber.d("onViewCreated $playIndex, $playPosition")
        binding.playTips.apply {
            ellipsize = TextUtils.TruncateAt.MARQUEE
            isFocusable = true
            isFocusableInTouchMode = true
            setSingleLine(true)
            isSelected = true
        }
        Snackbar.make(binding.lyMediaPlayChoose, "", Snackbar.LENGTH_SHORT)
        binding.apply {
            vipLy.buyVip.setOnClickListener(BuyVipClickListener(this@MoviePlayFragment, 2))
            vipLy.getCoin.setOnClickListener(GetCoinClickListener(this@MoviePlayFragment, 2))
            vipLy.coinTv.setOnClickListener(CoinClickListener(this@MoviePlayFragment, 3))
            vipLy.iconIv.setOnClickListener(VipIconClickListener(this@MoviePlayFragment, 2))
            vipLy.coinTv.text = AppState.instance.deviceCount.toString()
            lySpeed.setOnClickListener(SpeedClickListener(this@MoviePlayFragment, 2))
        }

        // 不同播放器
        playerCallback = PlayerStateListener(this@MoviePlayFragment)
        // Any other selectedIndex keeps the player's existing factory and leaves playerType at 1.
        when (AppState.selectedIndex) {
            1 -> {
                playerType = 1
                binding.detailPlayer.apply {
                    setPlayerFactory(ExoPlayerFactory())
                }
            }
            0 -> {
                playerType = 0
                binding.detailPlayer.apply {
                    setPlayerFactory(VideoPlayerFactory())
                }
            }
        }
        // 自定义控制器
        playController = MetaStandardVideoController(requireContext())
        playController.setEnableOrientation(true)
        playController.initComponents("", "", VideoCategory.MOVIE, PlayerControlCallback(this@MoviePlayFragment))

        // The controller is attached and playerCallback starts receiving state changes before any
        // url is set.
        binding.detailPlayer.apply {
            setVideoController(playController)
            addOnStateChangeListener(playerCallback)
        }

        playController.setLiveMode(AppState.instance.isShowPlayProgress)
        playController.setEnableOrientation(AppState.instance.isPlaySensorEnabled)

        //选集
        seriesAdapter = QualityAdapter(ArrayList(), SeriesAdapterCallback(this@MoviePlayFragment))
        seriesAdapter.addChildClickViewIds(R.id.iconIv)
        seriesAdapter.setOnItemChildClickListener(SeriesItemListener(this@MoviePlayFragment, 4))

        layoutManager1 = LinearLayoutManagerWrapper(requireContext())
        speedAdapter = TopSmoothScroller(requireContext())
        binding.recyclerView.apply {
            layoutManager = layoutManager1
            adapter = seriesAdapter
        }

        downloadAdapter = DownloadVideoAdapter(ArrayList())
        downloadAdapter.setOnItemClickListener(DownloadClickListener(this@MoviePlayFragment, 1))
        //播放源

        playerSourceAdapter = SourceSelectAdapter(ArrayList())
        playerSourceAdapter.addChildClickViewIds(R.id.iconIv)
        playerSourceAdapter.setOnItemChildClickListener(SourceItemListener(this@MoviePlayFragment, 3))

        sourceLayoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvMediaUrl.apply {
            layoutManager = sourceLayoutManager
            adapter = playerSourceAdapter
        }
        // These defaults are applied before the history and the initial data load in their
        // coroutines.
        applyScreenScale(ScreenScale.DEFAULT)
        clearSourceList()
        playSpeed = AppState.instance.playSpeed
        updateSpeedText(playSpeed.toString())
        CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) { loadHistoryAsync(false) }
        // 自动播放
        binding.switchBtn.isChecked = AppState.instance.isAutoPlay
        binding.apply {
            more.setOnClickListener(this@MoviePlayFragment)
            download.setOnClickListener(this@MoviePlayFragment)
            playSetting.setOnClickListener(this@MoviePlayFragment)
            // 监听开关按钮状态变化
            switchBtn.setOnCheckedChangeListener(AutoPlayCheckListener.INSTANCE)
            currentBtn.setOnClickListener(this@MoviePlayFragment)
            downloadedBtn.setOnClickListener(this@MoviePlayFragment)
        }
        scheduleHeartbeat(HeartbeatTask(this@MoviePlayFragment))
        // The initial load runs on Dispatchers.IO after every view and listener is in place.
        CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment), Dispatchers.IO) { loadInitialAsync() }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // Restored url lists are appended, not replacing what the fields already hold.
        savedInstanceState?.let { // 状态恢复
            if (it.containsKey("playPosition")) {
                playPosition = it.getLong("playPosition")
                Timber.d("onViewStateRestored $playPosition")
            }
            if (it.containsKey("playIndex")) {
                playIndex = it.getInt("playIndex")
                Timber.d("onViewStateRestored $playIndex")
            }

            // 恢复 successUrls 和 retryUrls 列表
            if (it.containsKey("successUrls")) {
                it.getStringArrayList("successUrls")?.let { urls -> successUrls.addAll(urls) }
                Timber.d("恢复的成功缓存列表 $successUrls")
            }
            if (it.containsKey("retryUrls")) {
                it.getStringArrayList("retryUrls")?.let { urls -> retryUrls.addAll(urls) }
                Timber.d("恢复的预加载缓冲列表 $retryUrls")
            }
        }
    }

    /**
     * The source is selected in a coroutine, so this call returns before the selection finishes.
     */
    fun onSourceSelected(index: Int, switchEvent: Boolean) {
        CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
            selectSourceAsync(index, switchEvent)
        }
    }

    fun releasePlayer() {
        binding.detailPlayer.release()
    }

    /**
     * Arguments are reordered for playUrlSuspend: switchEvent comes before headers.
     */
    private fun playUrl(key: String?, url: String?, headers: HashMap<String, String>?, switchEvent: Boolean) {
        CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
            playUrlSuspend(key, url, switchEvent, headers)
        }
    }

    /**
     * 监听欲播放的列表项变更
     */
    @EventSubscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateWebMediasEvent(event: WebMediasEvent) {
        CoroutineHelper.launch(CoroutineHelper.scopeOf(this@MoviePlayFragment)) {
            try {  //局部更新
                val pending = AppState.pendingList
                if (pending.size > seriesAdapter.items.size) {
                    Timber.d("onUpdateWebMediasEvent")
                    for (i in seriesAdapter.items.size until pending.size) {
                        seriesAdapter.addItem(pending[i])
                    }
                }
            } catch (e: Exception) {
                Timber.d(e.message)
            }
        }
    }

}
