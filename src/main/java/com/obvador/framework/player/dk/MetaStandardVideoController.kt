/*
 * Extends the gesture controller to build a player overlay from prepare, title, error, web,
 * double-speed, live or on-demand control, gesture and pause-ad components, then reacts to
 * play-state and window-state callbacks from the base class. Play states 1 and 6 call showOverlay,
 * which starts a 500 ms ticker that blinks the info text and may load a banner or native ad; most
 * other states call hideOverlay, which disposes that ticker. The buffering flag links those two
 * paths across callbacks, and setPlayState records the last state so onDoubleTap can filter on it.
 * A long press raises the speed to 2.0, and the next single tap-up restores the saved speed.
 * initComponents must run before errorView is read, because that lateinit field is set only there.
 */
package com.obvador.framework.player.dk

import android.app.Activity
import android.content.Context
import android.content.pm.ActivityInfo
import android.text.Html
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.obvador.framework.R
import com.obvador.framework.player.dk.view.DoubleSpeedView
import com.obvador.framework.player.dk.view.MetaErrorView
import com.obvador.framework.player.dk.view.MetaLiveControlView
import com.obvador.framework.player.dk.view.MetaPrepareView
import com.obvador.framework.player.dk.view.MetaTitleView
import com.obvador.framework.player.dk.view.MetaVodControlView
import com.obvador.framework.player.dk.view.PauseAdView
import com.obvador.framework.player.dk.view.WebPlayView
import com.obvador.framework.widget.NoDoubleClickListener
import unnamed.AdFeatureFlags
import unnamed.AdManager
import unnamed.AdSizeType
import unnamed.AdSize
import unnamed.AppState
import unnamed.AppUtilities
import io.reactivex.rxjava3.internal.observers.LambdaObserver as CallbackObserver
import io.reactivex.rxjava3.internal.functions.Functions as Callbacks
import io.reactivex.rxjava3.disposables.CompositeDisposable as DisposableGroup
import io.reactivex.rxjava3.internal.operators.observable.ObservableInterval as IntervalSource
import xyz.doikki.videoplayer.controller.IVideoController as LockableController
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers as MainSchedulers
import unnamed.MetaListener
import io.reactivex.rxjava3.internal.operators.observable.ObservableSubscribeOn as SubscribeOnSource
import xyz.doikki.videoplayer.util.PlayerUtils
import unnamed.VideoCategory
import io.reactivex.rxjava3.schedulers.Schedulers as WorkSchedulers
import timber.log.Timber
import xyz.doikki.videocontroller.component.CompleteView
import xyz.doikki.videocontroller.component.GestureView
import xyz.doikki.videoplayer.controller.GestureVideoController

/**
 * Built from a context alone: the base class inflates the layout from getLayoutId and calls
 * initView to bind its views, and the media components are added later through initComponents.
 */
class MetaStandardVideoController
constructor(
    context: Context
) : GestureVideoController(context), NoDoubleClickListener {

    // Shown by onLongPress and hidden by onSingleTapUp; it is null until initComponents runs, so
    // both reach it through a safe call.
    private var doubleSpeedView: DoubleSpeedView? = null
    // initComponents sets it and makes a click on it start playback; loadPrepareImage loads a
    // thumbnail into its thumb view.
    var prepareView: MetaPrepareView? = null
    // showPauseAd reveals it and fills its ad container.
    private var pauseAdView: PauseAdView? = null
    // Reading it before initComponents has run throws UninitializedPropertyAccessException.
    lateinit var errorView: MetaErrorView
    private lateinit var webPlayView: WebPlayView
    private var titleView: MetaTitleView? = null
    // Set only when initComponents gets a category other than LIVE_TV or LIVE_SPORT, so
    // setLiveMode and setSpeedText do nothing for those two categories.
    private var vodControlView: MetaVodControlView? = null

    // The showOverlay ticker flips it between VISIBLE and INVISIBLE; INVISIBLE keeps its space in
    // the layout, so the blinking does not shift other views.
    private var infoView: TextView? = null
    private var overlayView: View? = null
    private var lockView: ImageView? = null
    private var bannerContainer: FrameLayout? = null
    // Set by play state 6 and cleared by states 7, -1 and 0; while it is true, states 2, 3 and 4
    // leave the overlay shown.
    private var buffering = false
    // Pairs onLongPress with onSingleTapUp, so the speed is restored once and only after a long
    // press changed it.
    private var longPressing = false
    // The speed saved just before a long press forces 2.0; it starts at 1.0.
    private var previousSpeed = 1.0f
    // Mirrors the last value passed to setPlayState; onDoubleTap reads it instead of asking the
    // player.
    private var currentPlayState = 0

    // Only setTitle2 writes it; the title passed to initComponents goes straight to the title
    // view, so getTitleName returns an empty string until setTitle2 is called.
    private var titleText: String = ""
    // clear disposes the tickers but leaves the group reusable, so showOverlay can add new tickers
    // after hideOverlay.
    private var disposables = DisposableGroup()

    override fun getLayoutId(): Int {
        return R.layout.meta_standard_video_controller
    }

    override fun initView() {
        super.initView()

        // Lock clicks go through onClick to the no-double-click dispatcher.
        lockView = findViewById(R.id.lock)
        lockView?.setOnClickListener(this)

        overlayView = findViewById(R.id.overlay)

        infoView = findViewById(R.id.info_view)

        bannerContainer = findViewById(R.id.banner_container)
        val infoTvdView = findViewById<TextView>(R.id.tv_info_view)


        // Sets colored HTML text on the second info view; if that throws, the error is logged and
        // the view keeps its old text.
        try {
            infoTvdView.text = Html.fromHtml(
                "<font color='#4285F4'>S</font><font color='#34A853'>I</font><font color='#FBBC05'>T</font><font color='#EA4335'>E</font><font color='#4285F4'>.</font><font color='#34A853'>E</font><font color='#FBBC05'>X</font><font color='#EA4335'>A</font><font color='#4285F4'>M</font><font color='#34A853'>P</font><font color='#FBBC05'>L</font><font color='#EA4335'>E</font>"
            );
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onVisibilityChanged(isVisible: Boolean, anim: Animation?) {
        // Acts only in full screen. When the controls appear, it shows the lock with the given
        // animation only if the lock was GONE; when they disappear, it hides the lock, animating
        // if an animation is given.
        if (mControlWrapper.isFullScreen()) {
            if (isVisible) {
                if (lockView!!.visibility == GONE) {
                    lockView!!.visibility = VISIBLE
                    if (anim != null) {
                        lockView!!.startAnimation(anim)
                    }
                }
            } else {
                lockView!!.visibility = GONE
                if (anim != null) {
                    lockView!!.startAnimation(anim)
                }
            }
        }
    }

    /**
     * 如果你不需要单独配置各个组件，可以直接调用此方法快速添加
     */
    fun initComponents(title: String?, coverUrl: String?, type: VideoCategory, listener: MetaListener?) {
        // Each call creates every component anew; the error and web views go into the lateinit
        // fields, and the other views replace the nullable fields.
        val completeView = CompleteView(context)
        errorView = MetaErrorView(context)
        webPlayView = WebPlayView(context)
        prepareView = MetaPrepareView(context)
        pauseAdView = PauseAdView(context)
        doubleSpeedView = DoubleSpeedView(context)

        // A null cover URL skips the thumbnail here; loadPrepareImage can load one later.
        coverUrl?.let {
            val thumb: ImageView = prepareView!!.findViewById(R.id.thumb)
            Glide.with(this).load(coverUrl).into(thumb)
        }

        prepareView?.let { view ->
            view.setOnClickListener { view.startPlay() }
        }
        titleView = MetaTitleView(context).apply { setTitle(title) }
        //数据监听
        titleView?.setMetaListener(listener)
        addControlComponent(
            completeView,
            errorView,
            titleView,  //标题
            prepareView,
            webPlayView,
            doubleSpeedView,
        )

        // Built for every category but added only for the two live ones; only LIVE_TV also
        // receives the listener.
        val liveControlView = MetaLiveControlView(context)
        if (type == VideoCategory.LIVE_TV) {
            liveControlView.setMetaListener(listener)
            addControlComponent(liveControlView)

        } else if (type == VideoCategory.LIVE_SPORT) {
            addControlComponent(liveControlView)
        } else {
            // The callback toggles play and then offers the pause ad, the same pair of steps a
            // double tap runs.
            val vodView = MetaVodControlView(context) {
                mControlWrapper.togglePlay()
                showPauseAd()
            }
            vodControlView = vodView
            //数据监听
            vodView.setMetaListener(listener)
            addControlComponent(vodControlView)
        }
        addControlComponent(GestureView(context))
        addControlComponent(pauseAdView)
        // Only MOVIE lets gestures change the playback position; every other category has it
        // turned off.
        setCanChangePosition(type == VideoCategory.MOVIE)
    }

    //hide overlay
    fun hideOverlay() {
        // Does nothing if no overlay view was found; otherwise it hides the overlay and banner and
        // disposes every ticker, and the info text keeps whatever visibility the last tick left it
        // in.
        overlayView?.let {
            if (it.visibility != GONE) {
                it.visibility = GONE
            }
            bannerContainer?.visibility = GONE
            Timber.e("hideOverlay")
            disposables.clear()
        }
    }

    fun setLiveMode(live: Boolean) {
        // For live categories vodControlView is null, so nothing happens; turning live off hides
        // the extra info view, while turning it on leaves that view as it was.
        vodControlView?.let {
            it.isLive = live
            if (!live) {
                it.extraInfoView.visibility = GONE
            }
        }
    }

    //show overlay
    fun showOverlay() {
        // Each call subscribes another ticker, and hideOverlay disposes all of them together.
        overlayView?.let {
            if (it.visibility != VISIBLE) {
                it.visibility = VISIBLE
            }
            Timber.e("showOverlay")

            // ticks every 500 ms until hideOverlay clears the group
            val scheduler = WorkSchedulers.computation()
            // Flips the info view on each tick; an error goes to RxJava's missing-error handler,
            // and completion is ignored.
            val ticker = CallbackObserver<Long>({
                infoView?.let { info ->
                    info.visibility = if (info.visibility == VISIBLE) INVISIBLE else VISIBLE
                }
            }, Callbacks.ON_ERROR_MISSING, Callbacks.EMPTY_ACTION, Callbacks.emptyConsumer())
            // The interval emits on the computation scheduler, first 500 ms after subscribe and
            // then every 500 ms; observeOn moves each tick to the main thread before the view is
            // touched, so one full blink takes 1000 ms.
            SubscribeOnSource(IntervalSource(500L, 500L, java.util.concurrent.TimeUnit.MILLISECONDS, scheduler), scheduler)
                .observeOn(MainSchedulers.mainThread())
                .subscribe(ticker)
            disposables.add(ticker)

            // An ad is shown only when the pending check has finished, the YS placement is allowed
            // and a top activity exists; any exception is logged and leaves the overlay up.
            try {
                val topInUse = AppState.instance
                //check show ad
                if (!topInUse.isGpCheckPending()
                    && AdFeatureFlags.isAdShowable(AdFeatureFlags.AdPlacementType.YS)
                    && topInUse.getTopActivity() != null
                ) {
                    bannerContainer?.visibility = VISIBLE
                    // Only NATIVE picks a native ad; any other returned type falls through to a
                    // banner.
                    val mAdType =
                        topInUse.getAdPlayType(4, "0")

                    bannerContainer?.let {
                        if (mAdType == AdSizeType.NATIVE) {
                            // Casts this view's own context to Activity; if the context is not an
                            // Activity, the cast throws and the catch below logs it.
                            AdManager.getPlayAdProvider()?.showNative(
                                context as Activity,
                                it,
                                AdSize.BANNER_GRAY_BACKGROUND
                            )
                        } else {
                            AdManager.getPlayAdProvider()?.showBanner(
                                context as Activity,
                                it
                            )
                        }
                    }

                }


            } catch (e: Exception) {
                Timber.e(e)
            }
        }
    }

    fun showPauseAd() {
        pauseAdView?.let {
            // Returns early when the pause view is already visible or its media player is playing,
            // so repeated taps do not reload the ad.
            if (it.visibility != VISIBLE && !it.mediaPlayer.isPlaying) {
                it.bringToFront()
                it.visibility = VISIBLE
            } else {
                return
            }
            try {
                //check show ad
                if (AdFeatureFlags.isAdShowable(AdFeatureFlags.AdPlacementType.BANNER)) {
                    val topInUse = AppState.instance

                    if (topInUse.getTopActivity() != null) {
                        // Here only BANNER picks a banner and any other type gets a native ad,
                        // which is the reverse of the default in showOverlay.
                        if (topInUse.getAdPlayType(
                                3,
                                "0"
                            ) == AdSizeType.BANNER
                        ) {
                            AdManager.getPauseAdProvider()!!
                                .showBanner(topInUse.getTopActivity(), it.adContainer)
                        } else {
                            AdManager.getPauseAdProvider()!!
                                .showNative(
                                    topInUse.getTopActivity(),
                                    it.adContainer,
                                    AdSize.BANNER_GRAY_BACKGROUND
                                )
                        }

                        it.adCloseView.visibility = GONE
                        return
                    }
                }

                it.adCloseView.visibility = VISIBLE
            } catch (e: Exception) {

            }
        }
    }


    fun loadPrepareImage(url: String) {
        // Does nothing until initComponents has set prepareView.
        prepareView?.let {
            val thumb: ImageView = it.findViewById(R.id.thumb)
            Glide.with(this).load(url).into(thumb)
        }
    }

    fun setSpeedText(speed: String) {
        // Only the on-demand control view gets the label, and the string is shown exactly as
        // given.
        vodControlView?.let {
            it.speedTextView.text = speed
        }
    }

    fun setTitle2(title: String) {
        // Keeps the name read by getTitleName in step with the title view, if there is one.
        this.titleText = title
        titleView?.setTitle(title)
    }

    fun getTitleName(): String {
        return titleText
    }


    override fun onLockStateChanged(isLocked: Boolean) {
        // The lock view's selected state follows the new lock state, and a toast reports the
        // change.
        if (isLocked) {
            lockView!!.isSelected = true
            AppUtilities.showShortResourceToast(R.string.mask_player_locked_message)
        } else {
            lockView!!.isSelected = false
            AppUtilities.showShortResourceToast(R.string.mask_player_unlocked_message)
        }
    }

    // Buffering started by state 6 keeps the overlay up through states 2, 3, 4 until state 7,
    // an error (-1) or a reset (0) clears the flag, so the blinking info text is not hidden mid-buffer.
    override fun onPlayStateChanged(playState: Int) {
        super.onPlayStateChanged(playState)
        // Example: states 6 and then 3 keep the overlay because buffering is true; a later 7
        // clears the flag and hides it.
        when (playState) {
            -1, 2, 3, 4, 7 -> {
                if (playState == 7 || playState == -1) {
                    buffering = false
                }
                if (!buffering) {
                    hideOverlay()
                }
            }

            // Resets the lock selection and the buffering flag before hiding.
            0 -> {
                lockView!!.isSelected = false
                buffering = false
                hideOverlay()
            }

            // State 1 shows the overlay without setting buffering, so the next 2, 3 or 4 hides it
            // again; state 6 sets the flag to hold the overlay up.
            1, 6 -> {
                showOverlay()
                if (playState == 6) {
                    buffering = true
                }
            }

            // Hides the overlay and lock and clears the lock selection, but leaves the buffering
            // flag unchanged, so after states 6 and 5 it is still true.
            5 -> {
                hideOverlay()
                lockView!!.visibility = GONE
                lockView!!.isSelected = false
            }
        }
    }

    /**
     * 播放器状态发生变化，重新布局播放器各个组件。
     */
    override fun onPlayerStateChanged(playerState: Int) {
        super.onPlayerStateChanged(playerState)
        // State 10 resets the controller to fill its parent and hides the lock; state 11 shows the
        // lock only while the controls are showing.
        when (playerState) {
            // normal window
            10 -> {
                layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )
                lockView!!.visibility = GONE
            }

            // full screen
            11 -> {
                if (mShowing) {
                    lockView!!.visibility = VISIBLE
                } else {
                    lockView!!.visibility = GONE
                }
            }
        }

        //重新设置刘海屏，水槽屏的padding，这里只处理了全面屏手机刘海的适配
        if (mActivity != null && hasCutout()) {
            val orientation = mActivity!!.requestedOrientation
            val cutoutHeight = getCutoutHeight()
            // Example: with a 30 px cutout and 24 dp as 72 px at 3x density, landscape gets side
            // margins of 102 px, while portrait and reverse landscape get 72 px. Other
            // orientations keep their margins, and the existing params object is changed in place.
            val navBarMargin = PlayerUtils.dp2px(context, 24f)
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                val lGp = lockView!!.layoutParams as FrameLayout.LayoutParams
                lGp.setMargins(cutoutHeight + navBarMargin, 0, cutoutHeight + navBarMargin, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                val lGp = lockView!!.layoutParams as FrameLayout.LayoutParams
                lGp.setMargins(navBarMargin, 0, navBarMargin, 0)
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                val lGp = lockView!!.layoutParams as FrameLayout.LayoutParams
                lGp.setMargins(navBarMargin, 0, navBarMargin, 0)
            }
        }
    }

    override fun onBackPressed(): Boolean {
        // While locked, back is consumed: the controls are shown along with a tip. In full screen
        // it returns the result of stopFullScreen; otherwise false lets the host handle back.
        if (mIsLocked) {
            show()
            AppUtilities.showLongResourceToast(R.string.mask_player_lock_tip)
            return true
        } else if (mControlWrapper.isFullScreen()) {
            return stopFullScreen()

        }

        return false
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        // Returns true in every case, so the double tap is consumed even when locked or in an
        // excluded state.
        if (!mIsLocked) {
            val playState = currentPlayState
            // Toggles only outside states -1, 0, 1, 2, 5 and 8 as recorded by setPlayState; for
            // example, state 3 toggles and state 2 does not.
            if (mControlWrapper != null
                && playState != -1 &&
                playState != 0 && playState != 1 &&
                playState != 2 &&
                playState != 8 && playState != 5
            ) {
                togglePlay()
                showPauseAd()
            }
        }

        return true
    }

    override fun setPlayState(playState: Int) {
        // Stores the state after the base class handles it, so onDoubleTap can read it.
        super.setPlayState(playState)
        currentPlayState = playState
    }

    fun getDuration(): Long {
        // Reads the duration through the control wrapper, which must already be attached.
        return mControlWrapper.duration
    }

    override fun onLongPress(e: MotionEvent) {
        var speedValue = 2.0F

        Timber.e("onLongPress: ${mControlWrapper.isPlaying}")
        // Boosts only while playing and below 2.0; at 1.25 it saves 1.25 and sets 2.0, while at
        // 2.0 or 3.0 nothing changes and longPressing stays false.
        if (mControlWrapper.isPlaying && mControlWrapper.speed < speedValue) {
            previousSpeed = mControlWrapper.speed
            Timber.e("onLongPress previousSpeed: $previousSpeed")
            longPressing = true
            mControlWrapper.speed = speedValue
            doubleSpeedView?.let {
                it.bringToFront()
                it.visibility = VISIBLE
            }
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {

        Timber.e("onSingleTapUp")
        // Restores the saved speed only after a long press; the method returns false either way.
        if (longPressing) {
            doubleSpeedView?.visibility = GONE
            longPressing = false
            mControlWrapper.speed = previousSpeed

            Timber.e("onSingleTapUp: ${mControlWrapper.speed}")
        }

        return false
    }

    override fun onClick(v: View) {
        // The dispatcher forwards the click to onNoDoubleClick; the lock is the only view this
        // class registers.
        NoDoubleClickListener.NoDoubleClickDispatcher.dispatchClick(this, v)
    }

    override fun onNoDoubleClick(v: View?) {
        if (v != null) {
            if (v.id == R.id.lock) {
                // Flips the lock state through the wrapper, cast to the lockable controller
                // interface to reach setLocked.
                val lock = mControlWrapper.isLocked()
                (mControlWrapper as LockableController).setLocked(!lock)
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
