/*
 * Shows one catalog item's detail screen around an embedded video player, with an episode list, a
 * source list, resolution and speed pickers, a like toggle and VIP/coin gating. onViewCreated
 * reads the episode from the activity intent, builds the adapters and controller, and launches
 * episode loading. Playback runs playSource → playVideoMedia → playByMedia, which resolves the
 * media off the main thread and then calls playUrl → playSource2 to reset the player. Errors go to
 * playFallback, which first swaps the player engine, then steps to the next source, then shows the
 * error view. mPlayIndex, mSourcePosition and mPlayPosition persist across pause and saved
 * instance state.
 */
package unnamed

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.obvador.framework.R
import unnamed.ScreenScale as ScaleType
import unnamed.DeviceIdentity as DeviceIdUtils
import unnamed.VersionHelper as AppVersionUtils
import unnamed.PackageNameHelper as PackageUtils
import unnamed.KeyValueStore as AppPreferences
import unnamed.SearchHelper as SearchKeyUtils
import unnamed.VideoHelper as PlayerTypeHelper
import unnamed.PlayerCallback as PlayerCallBack
import unnamed.RequestHandler as StatHelper
import com.obvador.framework.databinding.FragmentTvDetailBinding
import com.obvador.framework.player.dk.MetaStandardVideoController
import com.obvador.framework.utils.VipHelper
import com.obvador.framework.widget.NoDoubleClickListener
import com.obvador.framework.widget.TvTitleIndexPopup
import com.obvador.framework.widget.edittext.RiseNumberTextView
import com.obvador.framework.widget.layoutmanager.LinearLayoutManagerWrapper
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import java.lang.reflect.Type
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TreeMap
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory

class TvCatalogDetailFragment : BasePlayerFragment<FragmentTvDetailBinding>(), NoDoubleClickListener {
    /**
     * Channel whose loadMedia flow resolves a Media into a playable result and whose reportMedia
     * records finished playback; as a lateinit it must be set before playByMedia or logMediaFinish
     * reads it.
     */
    lateinit var source: ChannelItem
    var mSpeed = 1f
    /**
     * Current video; its medias, title, id and source feed playback and analytics, and
     * onViewStateRestored replaces it from saved JSON.
     */
    lateinit var mVideo: Video
    /**
     * Episode parsed from the intent "theme" extra in onViewCreated and saved as JSON in
     * onSaveInstanceState.
     */
    lateinit var mTheme: Episode
    /**
     * Last media result from loadMedia, or null before any result or after a load error; playUrl
     * does nothing while it is null.
     */
    var mMedia: Media? = null
    var mSourceUrls = ArrayList<Any>()
    /**
     * Resolution-to-URL map; playByMedia clears it and puts in one entry per result, so on that
     * path updateResolutionVisibility hides the picker.
     */
    var mResolutionUrls = TreeMap<Resolution, String>()
    var mResolution: Resolution? = null
    /**
     * Player position read on pause, retry and save; playSource2 writes it into the player before
     * playing, and playUrl zeroes it when autoPlayCurrent is set.
     */
    var mPlayPosition: Long = 0
    /**
     * Index of the selected episode in mTvTitleAdapter; it is saved and restored with the instance
     * state.
     */
    var mPlayIndex = 0
    /**
     * Candidate sources indexed by mSourcePosition; playFallback and playSourceAt read it, and
     * resetSources empties it.
     */
    var mMediaUrls = ArrayList<Media>()
    var isFirstLoad = true
    var isRecordLike = false
    var canSwitch = false
    /**
     * Engine code from setupPlayerFactory: 0 for Ijk, 1 for Exo, 2 for the platform player;
     * playFallback compares it with the live factory.
     */
    var playerType = 0
    var mPendingUrl: String? = null
    var mPlayTimes = HashMap<String, Long>()
    /**
     * Saved and restored with mSuccessUrls through the instance state bundle.
     */
    var mRetryUrls = ArrayList<String>()
    var mSuccessUrls = ArrayList<String>()
    var mCacheManager: TopSmoothScroller? = null
    /**
     * Id of the media requested last; playByMedia drops flow results and error toasts whose id no
     * longer matches, so a slow earlier request cannot override a newer one.
     */
    var mCurrentPlayMedia: String? = null
    lateinit var playerCallBack: PlayerCallBack
    lateinit var mPlayController: MetaStandardVideoController
    lateinit var layoutManager1: LinearLayoutManagerWrapper
    lateinit var sourceLayoutManager: LinearLayoutManagerWrapper
    lateinit var mTvTitleAdapter: TvTitleAdapter
    lateinit var mPlayerSourceAdapter: SourceSelectAdapter
    lateinit var mVideoSourceAdapter: VideoChannelAdapter
    /**
     * Index into mMediaUrls of the source now playing; resetSources sets it to 0 and playFallback
     * advances it.
     */
    var mSourcePosition = 0
    var hintSnackbar: Snackbar? = null
    /**
     * Running search coroutine, kept so cancelSearch can stop it before a new search or when the
     * view is destroyed.
     */
    var searchJob: Job? = null

    /**
     * Chooses the crossed-out or normal like drawable from isRecordLike.
     */
    fun updateLikeIcon() {
        val drawable = if (isRecordLike)
            ResourcesCompat.getDrawable(resources, R.drawable.ic_like_through, null)
        else
            ResourcesCompat.getDrawable(resources, R.drawable.ic_like, null)
        // setCompoundDrawables uses the drawable's current bounds, so they must be set here or the
        // icon draws with zero size.
        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        binding.like.setCompoundDrawables(null, drawable, null, null)
    }

    /**
     * Stores the current player position first, so playSource2 resumes from it; autoPlayCurrent is
     * false, so playUrl does not reset that position to 0.
     */
    fun retryPlay(url: String) {
        binding.playTips.text = getString(R.string.retry_play)
        FrameworkData.showShortToast(getString(R.string.retry_play))
        mPlayPosition = binding.detailPlayer.currentPosition
        playUrl(url, mPlayIndex, true, false)
    }

    /**
     * The safe call makes this a no-op when no search was started.
     */
    fun cancelSearch() {
        try {
            searchJob?.cancel(null)
        } catch (e: Exception) {
            Timber.d(e.toString())
        }
    }

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Runs callback only when the level needs no VIP or the user is already VIP; otherwise it
     * shows the buy dialog, and callback is never run from here.
     */
    fun checkVipPermission(level: Int, callback: SuccessCallback) {
        if (AppState.needVip(level) && !VipHelper.isVip()) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setTitle(R.string.buy_vip)
            builder.setMessage(R.string.vip_tip)
            builder.setCancelable(true)
            builder.setPositiveButton(R.string.confirm, VipDialogPositiveListener(this, 1))
            builder.setNegativeButton(R.string.cancel, VipDialogNegativeListener.INSTANCE)
            builder.show()
        } else {
            callback.success()
        }
    }

    /**
     * Stamps the current episode index on the media and reports it on the IO dispatcher; it is
     * called before mMedia is replaced and in onDestroy, so the outgoing media is the one
     * reported.
     */
    fun logMediaFinish() {
        val media = mMedia
        if (media != null) {
            media.episode = mTvTitleAdapter.currentPosition
            lifecycleScope.launch(Dispatchers.IO) {
                source.reportMedia(mVideo, media, MediaOption(type = 3))
            }
        }
    }

    /**
     * Launches RefreshTask on the lifecycle scope, so it is cancelled with the fragment.
     */
    fun refreshEpisodes(autoPlay: Boolean) {
        lifecycleScope.launch(block = (RefreshTask(this, true, autoPlay, null) as suspend CoroutineScope.() -> Unit))
    }

    /**
     * Recovers from a playback error in three steps. The engine swap only applies while the live
     * factory still matches playerType and a URL is given. Example: playerType 0 on Ijk fails, so
     * Exo replays the same URL; if that also fails, Exo no longer matches type 0 and the source
     * step runs. playerType 2 never swaps engines.
     */
    fun playFallback(errorUrl: String?) {
        Timber.d(mMediaUrls.size.toString())
        val index = mSourcePosition
        if ((binding.detailPlayer.currentPlayerFactory is IjkPlayerFactory && playerType == 0
                    || binding.detailPlayer.currentPlayerFactory is ExoPlayerFactory && playerType == 1)
            && !errorUrl.isNullOrBlank()
        ) {
            if (binding.detailPlayer.currentPlayerFactory is ExoPlayerFactory) {
                binding.detailPlayer.setPlayerFactory(IjkPlayerFactory())
            } else {
                binding.detailPlayer.setPlayerFactory(ExoPlayerFactory())
            }
            playUrl(errorUrl, mPlayIndex, true, false)
        } else if (AppState.isAutoSwitchSource() && index < mMediaUrls.size - 1) {
            // The failed source is marked in the adapter before the selection moves past it.
            mPlayerSourceAdapter.markFailed(mSourcePosition)
            mSourcePosition = index + 1
            mPlayerSourceAdapter.setSelectedIndex(mSourcePosition)
            val msg = getString(R.string.switch_source_tips) + mPlayerSourceAdapter.getItemText(mSourcePosition)
            FrameworkData.showShortToast(msg)
            playSourceAt(mSourcePosition, true)
        } else {
            // Restores the configured engine so later attempts do not stay on a swapped factory.
            setupPlayerFactory()
            val errorView = mPlayController.errorView
            if (errorView != null) {
                errorView.bringToFront()
                errorView.visibility = View.VISIBLE
            }
            FrameworkData.showToast(getString(R.string.play_error))
            StatHelper.saveVideoPlayed(mVideo, mPlayIndex.toString())
        }
    }

    /**
     * Loads a media entry and plays it. The id is recorded first so results from older calls are
     * ignored. Changing episodes, or passing autoPlayCurrent, reselects the episode and resets the
     * source list before loading.
     */
    fun playByMedia(playIndex: Int, media: Media, autoPlayCurrent: Boolean, autoPlay: Boolean) {
        lifecycleScope.launch {
            mCurrentPlayMedia = media.id
            mPlayController.startLoading()
            binding.playTips.text = getString(R.string.get_source)
            val position = playIndex
            if (position != mPlayIndex || autoPlayCurrent) {
                mPlayIndex = position
                mTvTitleAdapter.setSelectedIndex(position)
                resetSources()
            }
            // The flow is collected on the IO dispatcher; UI work inside it is sent back through
            // lifecycleScope, whose dispatcher is the main thread.
            withContext(Dispatchers.IO) {
                Timber.d(media.toString())
                source.loadMedia(media)
                    .catch { e ->
                        Timber.d(e.toString())
                        // A failed load clears mMedia, so the check after collection skips
                        // playback and playUrl stays a no-op.
                        mMedia = null
                        if (media.id == mCurrentPlayMedia) {
                            lifecycleScope.launch {
                                FrameworkData.showToastRes(R.string.no_resource)
                            }
                        }
                    }
                    .collect { result ->
                        val activity = activity
                        // Results are applied only when they belong to the latest request and the
                        // activity is still alive.
                        if (result.id == mCurrentPlayMedia && activity != null && !activity.isDestroyed) {
                            // Reports the previous media before mMedia is overwritten below.
                            logMediaFinish()
                            mMedia = result
                            mResolutionUrls.clear()
                            mResolution = result.resolution
                            mResolutionUrls[result.resolution] = result.url
                            // The result is always the first entry, followed by any backups, and
                            // the whole list goes to BackupSourcesTask.
                            val list = arrayListOf(result)
                            val backup = result.backup
                            if (backup != null) {
                                list.addAll(backup)
                            }
                            if (list.isEmpty()) {
                                val currentBackup = mVideo.medias?.get(mPlayIndex)?.backup
                                if (!currentBackup.isNullOrEmpty()) {
                                    val backupMedias = mVideo.medias?.get(mPlayIndex)?.backup
                                    lifecycleScope.launch(block = (BackupSourcesTask(this@TvCatalogDetailFragment, backupMedias!!, null) as suspend CoroutineScope.() -> Unit))
                                }
                            } else {
                                lifecycleScope.launch(block = (BackupSourcesTask(this@TvCatalogDetailFragment, list, null) as suspend CoroutineScope.() -> Unit))
                            }
                            // LoadSourcesTask runs after the backup task is launched.
                            lifecycleScope.launch(block = (LoadSourcesTask(this@TvCatalogDetailFragment, null) as suspend CoroutineScope.() -> Unit))
                            Timber.d("${result.type} $result")
                        } else {
                            Timber.d(result.toString())
                        }
                    }
                // Runs once the flow completes or its error is caught, and again only for the
                // latest request with a live activity.
                if (media.id == mCurrentPlayMedia) {
                    val activity = activity
                    if (activity != null && !activity.isDestroyed) {
                        val current = mMedia
                        if (current != null) {
                            withContext(Dispatchers.Main) {
                                // The inner launch returns at once, so withContext does not wait
                                // for the playback steps below.
                                lifecycleScope.launch {
                                    mPlayController.stopLoading()
                                    updateResolutionVisibility()
                                    setupPlayerFactory()
                                    // A blank URL marks the current source failed; playFallback
                                    // gets null, so it skips the engine swap and only tries the
                                    // next source.
                                    if (current.url.isBlank()) {
                                        mPlayerSourceAdapter.markFailed(mSourcePosition)
                                        if (AppState.isAutoSwitchSource()) {
                                            playFallback(null)
                                        }
                                    } else if (current.type != 0) {
                                        // only direct media (type 0) is played here
                                    } else {
                                        Timber.d(current.url)
                                        // mResolution and this map's single entry were both set
                                        // from the same result, so the lookup yields result.url.
                                        playUrl(mResolutionUrls[mResolution]!!, playIndex, autoPlay, autoPlayCurrent)
                                        val video = mVideo
                                        // Builds the VIDEO_DETAIL analytics payload from device,
                                        // app version, package and video fields plus the current
                                        // day as yyyy-MM-dd.
                                        val map = HashMap<String, String>()
                                        map["Device_ID"] = DeviceIdUtils.getUniqueDeviceId()
                                        map["V1"] = AppVersionUtils.getVersionName(FrameworkData.context)
                                        map["V2"] = AppVersionUtils.getVersionCode(FrameworkData.context).toString()
                                        map["V3"] = PackageUtils.getAppPackageName()
                                        map["Video_index"] = "TV"
                                        map["Video_id"] = video.id
                                        map["Video_name"] = video.title
                                        map["Video_source"] = AppState.instance.getSourceName(video.source)
                                        val currentTime = Date()
                                        val formatter = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)
                                        map["DAY"] = formatter.format(currentTime)
                                        // Each listener's exception is swallowed, so one failing
                                        // listener neither blocks the others nor stops playback.
                                        val trackers = ListenerRegistry.listeners
                                        if (trackers != null) {
                                            for (tracker in trackers) {
                                                try {
                                                    tracker.onEvent("VIDEO_DETAIL", map)
                                                } catch (e: Exception) {
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * position only becomes the episode index; the media loaded is always the first entry of
     * mVideo.medias, and a null or empty list does nothing.
     */
    fun playVideoMedia(position: Int, autoPlay: Boolean, autoPlayCurrent: Boolean) {
        val medias = mVideo.medias
        if (medias != null && !medias.isEmpty()) {
            playByMedia(position, medias[0], autoPlayCurrent, autoPlay)
        }
    }

    /**
     * Plays an episode after the bounds and VIP checks; an empty list or out-of-range position
     * shows the no-resource toast. With VIP features on and free mode off, VIP users play at once,
     * and non-VIP users play directly when autoPlay is false. With autoPlay, fewer than 10 coins
     * shows the toast and buy dialog without playing. Example: 9 coins blocks, 10 plays.
     */
    fun playSource(position: Int, autoPlay: Boolean, autoPlayCurrent: Boolean) {
        if (mTvTitleAdapter.data.isNotEmpty() && position < mTvTitleAdapter.data.size) {
            if (FrameworkData.appBaseConfig.isVipFunction && !AppState.isFreeMode()) {
                if (VipHelper.isVip()) {
                    playVideoMedia(position, autoPlay, autoPlayCurrent)
                } else if (autoPlay) {
                    if (AppState.getCoin() < 10) {
                        if (FrameworkData.appBaseConfig.isVipFunction) {
                            FrameworkData.showToast(getString(R.string.coin_not_enough))
                            showBuyVipDialog()
                        }
                    }
                    if (VipHelper.isVip()) {
                        playVideoMedia(position, autoPlay, autoPlayCurrent)
                    } else if (AppState.getCoin() < 10) {
                        FrameworkData.showToast(getString(R.string.coin_not_enough))
                        showBuyVipDialog()
                    } else {
                        playVideoMedia(position, autoPlay, autoPlayCurrent)
                    }
                } else {
                    playVideoMedia(position, autoPlay, autoPlayCurrent)
                }
                return
            }
            playVideoMedia(position, autoPlay, autoPlayCurrent)
            return
        }
        FrameworkData.showToast(FrameworkData.context.resources.getString(R.string.no_resource))
    }

    /**
     * Clears the list and sets the index to 0 before launching LoadSourcesTask, so the task starts
     * from an empty list. It then moves the adapter selection back to the first item.
     */
    fun resetSources() {
        mSourcePosition = 0
        mMediaUrls.clear()
        lifecycleScope.launch(block = (LoadSourcesTask(this, null) as suspend CoroutineScope.() -> Unit))
        mPlayerSourceAdapter.setSelectedIndex(mSourcePosition)
        mPlayerSourceAdapter.clearSelections()
    }

    /**
     * Applies the scale to the player and shows the scale's label in resolutionTv.
     */
    fun setScreenScale(scaleType: ScaleType) {
        binding.detailPlayer.setScreenScaleType(scaleType.value)
        val scale = scaleType.string
        binding.resolutionTv.text = scale
    }

    fun showBuyVipDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(R.string.show_vip_title)
        builder.setMessage(R.string.show_vip_message)
        builder.setCancelable(true)
        builder.setPositiveButton(R.string.confirm, BuyVipPositiveListener(this, 2))
        builder.setNegativeButton(R.string.cancel, BuyVipNegativeListener.INSTANCE)
        builder.show()
    }

    /**
     * Logs the speed event, then opens an attach-list popup of the speed labels; the choice goes
     * to SpeedSelectListener with the anchor view.
     */
    fun showSpeedMenu(v: View) {
        val msg = getString(R.string.play_speed)
        StatHelper.onEvent(msg)
        XPopup.Builder(requireContext())
            .hasShadowBg(false)
            .isDestroyOnDismiss(true)
            .hasStatusBarShadow(true)
            .atView(v) // 依附于所点击的View，内部会自动判断在上方或者下方显示
            .asAttachList(
                FrameworkData.context.resources.getStringArray(R.array.ccw_arr_speed),
                null, SpeedSelectListener(this, v)
            )
            .show()
    }

    /**
     * Opens a right-side popup of the episode list with the current index marked; picks go to
     * TitleIndexSelectListener.
     */
    fun showPlayList(view: View) {
        XPopup.Builder(requireContext())
            .popupPosition(PopupPosition.Right)
            .hasNavigationBar(true)
            .hasStatusBar(true)
            .asCustom(
                TvTitleIndexPopup(
                    requireContext(),
                    mTvTitleAdapter.data,
                    mPlayIndex,
                    TitleIndexSelectListener(this, 4)
                )
            )
            .show()
    }

    /**
     * Plays the source at position; indexes past the end are ignored. With autoPlayCurrent the
     * source's media is loaded again through playByMedia. Otherwise its URL is played directly,
     * after a buy-VIP prompt shown at most once a day to non-VIP users holding more than 100
     * coins.
     */
    fun playSourceAt(position: Int, autoPlayCurrent: Boolean) {
        if (position > mMediaUrls.size - 1) {
            return
        }
        val media = mMediaUrls[position]
        if (autoPlayCurrent) {
            playByMedia(mPlayIndex, media, false, true)
            mPlayerSourceAdapter.setSelectedIndex(position)
        } else {
            val context: Context = requireContext()
            // Reads the list when it runs, not when it is built, because it may run later from the
            // dialog's cancel button.
            val playAction: () -> Unit = {
                if (mMediaUrls[position].url.isBlank()) {
                    playFallback(null)
                } else {
                    mPlayerSourceAdapter.setSelectedIndex(position)
                    val url = mMediaUrls[position].url
                    playUrl(url, mPlayIndex, true, false)
                }
            }
            if (!VipHelper.isVip()) {
                // If reading or checking the stored timestamp throws, no tip is shown.
                val showTips = try {
                    !DateHelper.isToday(AppPreferences.getLongValue("show_buy_vip_tips", 0L))
                } catch (e: Exception) {
                    false
                }
                // Example: 150 coins and a tip last shown on an earlier day shows the dialog and
                // stores today's time; 100 coins skips it.
                if (showTips && AppState.getCoin() > 100) {
                    AppPreferences.setLongValue("show_buy_vip_tips", Date().time)
                    val builder = AlertDialog.Builder(context)
                    val string = context.getString(R.string.buy_vip_tips2)
                    builder.setTitle(String.format(string, AppState.getCoin().toString()))
                    builder.setMessage(R.string.vip_tip)
                    builder.setCancelable(true)
                    builder.setPositiveButton(R.string.confirm, VipTipsPositiveListener(context, 2))
                    // playAction is handed to the cancel listener, and this method returns without
                    // playing.
                    builder.setNegativeButton(R.string.cancel, VipTipsNegativeListener(playAction, 3))
                    builder.show()
                    return
                }
            }
            playAction()
        }
    }

    /**
     * Releases the player before setting a new URL so the same view can switch sources. It passes
     * the media's headers when present, sets the start position from mPlayPosition and starts only
     * when autoPlay is true.
     */
    fun playSource2(url: String, autoPlay: Boolean) {
        Timber.d(binding.detailPlayer.currentPlayerFactory.javaClass.toString())
        // Label for the play tip only: Exo shows "EXO" and any other factory shows "IJK".
        val type = if (binding.detailPlayer.currentPlayerFactory is ExoPlayerFactory) "EXO" else "IJK"
        binding.detailPlayer.release()
        if (mMedia != null) {
            if (mMedia!!.header != null) {
                Timber.d(mMedia?.header.toString())
                val headers: HashMap<String, String> = HashMap()
                // Headers are copied into a HashMap for the player's setUrl overload.
                headers.putAll(mMedia!!.header!!)
                binding.detailPlayer.setUrl(url, headers)
            } else {
                binding.detailPlayer.setUrl(url)
            }
        } else {
            binding.detailPlayer.setUrl(url)
        }
        binding.detailPlayer.mCurrentPosition = mPlayPosition.toInt()
        val playTips: TextView = binding.playTips
        playTips.text = String.format(getString(R.string.start_play_url), type)
        if (autoPlay) {
            binding.detailPlayer.start()
        }
    }

    /**
     * Sets the factory from the source's player type; types other than 0, 1 and 2 leave the
     * current factory unchanged.
     */
    fun setupPlayerFactory() {
        val type = PlayerTypeHelper.getPlayerType(mVideo.source)
        playerType = type
        val detailPlayer = binding.detailPlayer
        if (type == 0) {
            detailPlayer.setPlayerFactory(IjkPlayerFactory())
        } else if (type == 1) {
            detailPlayer.setPlayerFactory(ExoPlayerFactory())
        } else if (type == 2) {
            detailPlayer.setPlayerFactory(AndroidMediaPlayerFactory())
        }
        Timber.d("playerType %s", playerType)
    }

    /**
     * Does nothing while mMedia is null. The episode index and pending URL are updated only after
     * playback is set up.
     */
    fun playUrl(s: String, playIndex: Int, autoPlay: Boolean, autoPlayCurrent: Boolean) {
        if (mMedia != null) {
            mPlayController.setTitle(mVideo.title)
            binding.detailTitle.text = mVideo.title
            if (autoPlayCurrent) {
                mPlayPosition = 0
            }
            Timber.d(mResolution.toString())
            // Drops the last character whenever the URL contains '#' and is longer than 2
            // characters. Example: "a.m3u8#" plays as "a.m3u8".
            if (s.contains("#") && s.length > 2) {
                playSource2(s.substring(0, s.length - 1), autoPlay)
            } else {
                playSource2(s, autoPlay)
            }
            mPlayIndex = playIndex
            mPendingUrl = null
        }
    }

    /**
     * Shows the resolution picker only when more than one resolution has a URL.
     */
    fun updateResolutionVisibility() {
        val tabs = ArrayList<Resolution>()
        for ((key) in mResolutionUrls) {
            tabs.add(key)
        }
        if (tabs.size > 1) {
            binding.lyResolution.visibility = View.VISIBLE
        } else {
            binding.lyResolution.visibility = View.GONE
        }
    }

    /**
     * The VIP bar shows only when VIP features are on, free mode is off and the user is not VIP.
     */
    fun updateVipVisibility() {
        binding.vipLy.root.visibility =
            if (FrameworkData.appBaseConfig.isVipFunction && !AppState.isFreeMode() && !VipHelper.isVip()) View.VISIBLE else View.GONE
    }

    /**
     * Elapsed whole minutes use integer division. Example: 150000 ms records 2. The player is
     * released and the last media reported before super.onDestroy.
     */
    override fun onDestroy() {
        if (hasStarted) {
            val minutes = (Date().time - startTime) / 60000
            recordWatchTime(mVideo.source, minutes)
        }
        binding.detailPlayer.release()
        FrameworkData.appBaseConfig
        logMediaFinish()
        super.onDestroy()
    }

    /**
     * Unregisters from EventBus to match the register in onViewCreated, and stops any running
     * search with the view.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        cancelSearch()
        super.onDestroyView()
    }

    /**
     * Dispatches the debounced clicks for the views that onViewCreated wires to this listener.
     */
    override fun onNoDoubleClick(v: View?) {
        when (v?.id) {
            R.id.title1_tv -> {
                val msg = getString(R.string.play_list)
                StatHelper.onEvent(msg)
                showPlayList(v)
            }

            R.id.search_btn -> {
                // The search button stays disabled from here on and the progress layout is shown.
                binding.searchBtn.isEnabled = false
                binding.nodeLy.visibility = View.VISIBLE
                val msg = getString(R.string.search_movie)
                StatHelper.onEvent(msg)
                cancelSearch()
                // The search key joins the video's source and id; the title is normalized first.
                val source = "${mVideo.source}${mVideo.id}"
                val key = SearchKeyUtils.normalizeKeyword(mVideo.title)
                Timber.d(mVideo.title)
                searchJob = lifecycleScope.launch(Dispatchers.IO, block = (SearchTask(key, this, source, null) as suspend CoroutineScope.() -> Unit))
            }

            R.id.download -> {
                checkVipPermission(2, object : SuccessCallback {
                    override fun success() {
                    }
                })
            }

            R.id.more -> {
                lifecycleScope.launch(block = (MoreActionTask(this, null) as suspend CoroutineScope.() -> Unit))
            }

            // Likes are optimistic: the icon flips before the request, and onFailure restores the
            // old state. Users who are not logged in go to the login flow.
            R.id.like -> {
                lifecycleScope.launch {
                    if (AppState.isLogin()) {
                        if (isRecordLike) {
                            isRecordLike = false
                            updateLikeIcon()
                            ApiClient.instance.deleteFavorite(
                                mVideo.source.toInt(),
                                mVideo.id,
                                this@TvCatalogDetailFragment,
                                object : ApiCallback<Any>() {
                                    override fun getType(): Type = object : TypeToken<Any>() {}.type

                                    override fun onFailure(code: Int, msg: String) {
                                        FrameworkData.showToast(msg)
                                        isRecordLike = true
                                        updateLikeIcon()
                                    }

                                    override fun onSuccess(result: Any) {}
                                })
                        } else {
                            StatHelper.recordLike(mVideo)
                            isRecordLike = true
                            updateLikeIcon()
                            val request = toFavorite(mVideo)
                            ApiClient.instance.addFavorite(
                                request,
                                this@TvCatalogDetailFragment,
                                object : ApiCallback<Any>() {
                                    override fun getType(): Type = object : TypeToken<Any>() {}.type

                                    override fun onFailure(code: Int, msg: String) {
                                        FrameworkData.showToast(msg)
                                        isRecordLike = false
                                        updateLikeIcon()
                                    }

                                    override fun onSuccess(result: Any) {}
                                })
                        }
                    } else {
                        RequestHolder.handler.toLogin()
                    }
                }
            }
        }
    }

    /**
     * Saves the position before pausing so resume and saved state keep it; the player is also
     * released when its state reads 1.
     */
    override fun onPause() {
        mPlayPosition = binding.detailPlayer.currentPosition
        binding.detailPlayer.pause()
        if (binding.detailPlayer.currentPlayState == 1) {
            binding.detailPlayer.release()
        }
        super.onPause()
    }

    /**
     * If the shown coin count differs from the current one, it animates between them. Example:
     * "40" shown and 55 now counts up over 1000. A blank label or a parse failure just sets the
     * text.
     */
    override fun onResume() {
        super.onResume()
        binding.detailPlayer.resume()
        val lastNum = AppState.getCoin().toString()
        try {
            updateVipVisibility()
            val s = binding.vipLy.coinTv.text.toString()
            if (!s.isBlank() && s != lastNum) {
                val coinTv: RiseNumberTextView = binding.vipLy.coinTv
                val from = s.toFloat()
                val to = lastNum.toFloat()
                coinTv.mStartNum = from
                coinTv.mEndNum = to
                coinTv.mDuration = 1000
                coinTv.prepare()
                coinTv.start()
            } else {
                binding.vipLy.coinTv.text = lastNum
            }
        } catch (_: Exception) {
            binding.vipLy.coinTv.text = lastNum
        }
    }

    /**
     * Saves position, episode index, the JSON of the theme and video, the URL lists and the source
     * index; the lists are copied into new ArrayLists because putStringArrayList takes ArrayList.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        mPlayPosition = binding.detailPlayer.currentPosition
        outState.putLong("playPosition", mPlayPosition)
        outState.putInt("playIndex", mPlayIndex)
        outState.putString("theme", Gson().toJson(mTheme))
        outState.putString("video", Gson().toJson(mVideo))
        val successUrls = ArrayList<String>()
        val retryUrls = ArrayList<String>()
        successUrls.addAll(mSuccessUrls)
        retryUrls.addAll(mRetryUrls)
        outState.putStringArrayList("successUrls", successUrls)
        outState.putStringArrayList("retryUrls", retryUrls)
        outState.putInt("mSourcePosition", mSourcePosition)
        Timber.d(mVideo.toString())
    }

    /**
     * Sets up the view in order. The intent supplies the episode, index and position. The
     * controller, adapters and listeners are built before use. The source adapter is created
     * before resetSources, which uses it. Episode loading then starts on the IO dispatcher.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.getDefault().register(this)
        mTheme = Gson().fromJson<Episode>(
            requireActivity().intent.getStringExtra("theme").toString(),
            object : TypeToken<Episode>() {}.type
        )
        Timber.d(mTheme.toString())
        mPlayIndex = requireActivity().intent.getIntExtra("playIndex", 0)
        mPlayPosition = requireActivity().intent.getLongExtra("playPosition", 0)
        // Marquee scrolling on the tips text needs single-line mode and the selected or focused
        // state.
        binding.playTips.setEllipsize(TextUtils.TruncateAt.MARQUEE)
        binding.playTips.setFocusable(true)
        binding.playTips.setFocusableInTouchMode(true)
        binding.playTips.setSingleLine(true)
        binding.playTips.isSelected = true
        // Snackbar is built empty here and kept in hintSnackbar.
        hintSnackbar = Snackbar.make(binding.lyMediaPlayChoose, "", Snackbar.LENGTH_SHORT)
        binding.vipLy.buyVip.setOnClickListener(BuyVipClickListener(this, 1))
        binding.vipLy.getCoin.setOnClickListener(GetCoinClickListener(this, 2))
        binding.vipLy.coinTv.setOnClickListener(CoinClickListener(this, 2))
        binding.vipLy.iconIv.setOnClickListener(VipIconClickListener(this, 2))
        binding.vipLy.coinTv.text = AppState.getCoin().toString()
        binding.detailSourceName.text = AppState.instance.getSourceName(mTheme.source)
        binding.platinumIv.visibility = View.GONE
        binding.lyResolution.setOnClickListener(ResolutionClickListener(this, 2))
        binding.lySpeed.setOnClickListener(SpeedClickListener(this, 4))
        // Created before it is added as the player's state listener below.
        playerCallBack = PlayerCallBack(this)

        mVideoSourceAdapter = VideoChannelAdapter(ArrayList<ChannelItem>())
        mVideoSourceAdapter.addChildClickViewIds(R.id.item_source)
        mVideoSourceAdapter.setOnItemClickListener(VideoSourceItemClickListener(this, 6))
        binding.recyclerSource.setLayoutManager(
            LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        )
        binding.recyclerSource.setAdapter(mVideoSourceAdapter)
        // Resets the search state and the channel list each time the view is created.
        cancelSearch()
        canSwitch = false
        mVideoSourceAdapter.setList(ArrayList())
        mVideoSourceAdapter.setSelectedIndex(0)
        binding.searchBtn.isEnabled = true
        binding.nodeLy.visibility = View.GONE
        mPlayController = MetaStandardVideoController(requireContext())
        mPlayController.setEnableOrientation(true)
        mPlayController.initComponents(mTheme.title, "", VideoCategory.LIVE_TV, ControllerBackListener(this))
        binding.detailPlayer.setVideoController(mPlayController)
        binding.detailPlayer.addOnStateChangeListener(playerCallBack)
        mTvTitleAdapter = TvTitleAdapter(ArrayList<Video>())
        mTvTitleAdapter.addChildClickViewIds(R.id.item_ly)
        mTvTitleAdapter.setOnItemClickListener(TvTitleItemClickListener(this, 6))
        layoutManager1 = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        mCacheManager = TopSmoothScroller(requireContext())
        binding.recyclerView.setLayoutManager(layoutManager1)
        binding.recyclerView.setAdapter(mTvTitleAdapter)
        // The source adapter is built over mMediaUrls.
        mPlayerSourceAdapter = SourceSelectAdapter(mMediaUrls)
        mPlayerSourceAdapter.addChildClickViewIds(R.id.item_ly)
        mPlayerSourceAdapter.setOnItemClickListener(PlayerSourceItemClickListener(this, 6))
        sourceLayoutManager = LinearLayoutManagerWrapper(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvMediaUrl.setLayoutManager(sourceLayoutManager)
        binding.rvMediaUrl.setAdapter(mPlayerSourceAdapter)
        setScreenScale(ScaleType.DEFAULT)
        resetSources()
        Timber.d(mTheme.toString())
        lifecycleScope.launch(Dispatchers.IO, block = (LoadEpisodesTask(this, null) as suspend CoroutineScope.() -> Unit))
        binding.switchBtn.isChecked = AppState.isAutoSwitchSource()
        binding.more.setOnClickListener(this)
        binding.download.setOnClickListener(this)
        binding.like.setOnClickListener(this)
        binding.title1Tv.setOnClickListener(this)
        binding.searchBtn.setOnClickListener(this)
        binding.switchBtn.setOnCheckedChangeListener(AutoSwitchChangeListener.INSTANCE)
        binding.seriesSwitchBtn.setOnCheckedChangeListener(SeriesSwitchChangeListener(this))
        logPageView(14L, AppState.instance.getSourceName(mTheme.source))
    }

    /**
     * Runs after onViewCreated, so saved values replace the ones read from the intent. The URL
     * lists are appended to rather than replaced.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        if (savedInstanceState != null) {
            if (savedInstanceState.containsKey("video")) {
                mVideo = Gson().fromJson<Video>(
                    savedInstanceState.getString("video"),
                    object : TypeToken<Video>() {}.type
                )
                Timber.d(mVideo.toString())
            }
            if (savedInstanceState.containsKey("theme")) {
                mTheme = Gson().fromJson<Episode>(
                    savedInstanceState.getString("theme"),
                    object : TypeToken<Episode>() {}.type
                )
                Timber.d(mTheme.toString())
            }
            if (savedInstanceState.containsKey("playPosition")) {
                mPlayPosition = savedInstanceState.getLong("playPosition")
            }
            if (savedInstanceState.containsKey("playIndex")) {
                mPlayIndex = savedInstanceState.getInt("playIndex")
            }
            if (savedInstanceState.containsKey("successUrls")) {
                val temp = savedInstanceState.getStringArrayList("successUrls")
                if (temp != null) {
                    mSuccessUrls.addAll(temp)
                }
                Timber.d(mSuccessUrls.toString())
            }
            if (savedInstanceState.containsKey("retryUrls")) {
                val temp = savedInstanceState.getStringArrayList("retryUrls")
                if (temp != null) {
                    mRetryUrls.addAll(temp)
                }
                Timber.d(mRetryUrls.toString())
            }
            if (savedInstanceState.containsKey("mSourcePosition")) {
                mSourcePosition = savedInstanceState.getInt("mSourcePosition")
            }
        }
    }

    /**
     * EventBus delivers on the main thread, so the VIP bar can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVipEvent(event: VipEvent) {
        updateVipVisibility()
    }
}
