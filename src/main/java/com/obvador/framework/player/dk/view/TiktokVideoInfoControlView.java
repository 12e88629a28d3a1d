/*
 * Draws the information and control layer over a short-video player: a seek bar with current and
 * total times, a thin bottom progress bar, a video info panel, a movie card with rating and cover,
 * and action buttons whose taps go to a TikTokListener. The player's controller drives it. It
 * first calls attach, then the IControlComponent callbacks: play-state changes reset or start
 * progress updates and, when playback starts, fill the movie card from videoInfo and start a
 * four-second lifecycle-bound timer. setProgress maps player positions onto both bars, and
 * onVisibilityChanged swaps the full control bar for the thin bar. While the user drags the seek
 * bar, the tracking flag stops setProgress from moving it until release seeks the player.
 * videoInfo, lifecycleOwner, adData and the listener are public fields that callers assign before
 * they are needed.
 */
package com.obvador.framework.player.dk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.obvador.framework.R;
import com.trello.lifecycle4.android.lifecycle.AndroidLifecycle;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import timber.log.Timber;

import io.reactivex.rxjava3.core.Scheduler;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import io.reactivex.rxjava3.core.Observable;
import com.bumptech.glide.RequestManager;
import com.trello.rxlifecycle4.LifecycleProvider;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import com.bumptech.glide.request.RequestOptions;
import androidx.lifecycle.Lifecycle;
import unnamed.CacheHelper;
import unnamed.AdInfo;
import androidx.lifecycle.LifecycleOwner;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.exceptions.Exceptions;
import xyz.doikki.videoplayer.util.PlayerUtils;
import kotlin.text.StringsKt;
import unnamed.WatchTimerConsumer;
import unnamed.LifecycleEventMatcher;
import com.bumptech.glide.RequestBuilder;
import xyz.doikki.videoplayer.controller.IControlComponent;
import unnamed.TikTokListener;
import unnamed.Video;
import io.reactivex.rxjava3.core.ObservableSource;

/**
 * One instance acts as the click listener for every button and as the seek bar's change listener;
 * the constructors register it for both roles.
 */
public final class TiktokVideoInfoControlView extends FrameLayout
        implements IControlComponent, android.view.View.OnClickListener, android.widget.SeekBar.OnSeekBarChangeListener {

    public View rightLayout;

    /**
     * Read when playback starts; if it is still null then, no four-second timer is started.
     */
    public LifecycleOwner lifecycleOwner;

    /**
     * Handed unchanged to onAdClick when the ad button is tapped, so it is null unless a caller
     * has set it.
     */
    public AdInfo adData;

    /**
     * Holds the handle of the timer from the latest playback start, assigned only when
     * lifecycleOwner was non-null.
     */
    public Disposable subscription;

    /**
     * Private overload that is distinct from View.setVisibility(int) and is called only from
     * onPlayerStateChanged; true hides the info panel (GONE), false shows it, and both cases show
     * the thin bar and hide the control bar.
     */
    private final void setVisibility(boolean full) {
        if (full) {
            this.videoInfoLayout.setVisibility(8);
        } else {
            this.videoInfoLayout.setVisibility(0);
        }
        this.bottomProgress.setVisibility(0);
        bottomContainer.setVisibility(8);
    }

    /**
     * Assigned in attach; almost every callback below calls it, so attach must run before playback
     * events arrive.
     */
    public ControlWrapper controlWrapper;
    public TextView currTime;
    public TextView durationText;
    public LinearLayout videoInfoLayout;
    /**
     * True from the start of a seek-bar drag until its release; setProgress does nothing while it
     * is set.
     */
    public boolean tracking;
    public TextView title;
    /**
     * While true, the thin bottom bar stands in for the control bar whenever the control bar is
     * hidden; while false, visibility changes leave the thin bar alone.
     */
    public boolean showBottomProgressOnly = true;

    /**
     * Codes 0 and 5 clear both bars, 3 starts progress and fills the movie card, 4 only deselects
     * the play button, 6 mirrors isPlaying and halts progress updates, and 7 mirrors isPlaying and
     * resumes them.
     */
    @Override
    public final void onPlayStateChanged(int playState) {
        switch (playState) {
            case 0:
            case 5:
                // Both the played and the buffered layers of both bars are zeroed, so the next
                // playback starts from empty bars.
                this.bottomProgress.setProgress(0);
                this.bottomProgress.setSecondaryProgress(0);
                this.seekBar.setProgress(0);
                this.seekBar.setSecondaryProgress(0);
                break;
            case 3:
                this.playButton.setSelected(true);
                // Picks the bar from whether the controls are currently showing, so the result
                // matches what onVisibilityChanged would have chosen.
                if (this.showBottomProgressOnly) {
                    if (controlWrapper.isShowing()) {
                        bottomProgress.setVisibility(8);
                        bottomContainer.setVisibility(0);
                    } else {
                        bottomContainer.setVisibility(8);
                        bottomProgress.setVisibility(0);
                    }
                } else {
                    bottomContainer.setVisibility(8);
                }

                // Progress updates start before the videoInfo check, so they run even when no info
                // is set.
                controlWrapper.startProgress();

                if (this.videoInfo == null)
                    return;// Don't crash or complain about this

                // The movie card is shown only for sources 14 and 15 that carry at least one tag;
                // the first tag becomes the card title.
                if ((this.videoInfo.getSource() == 14L || this.videoInfo.getSource() == 15L) && !this.videoInfo.getTags().isEmpty()) {
                    this.movieLayout.setVisibility(0);
                    this.movieTitle.setText((CharSequence) videoInfo.getTags().get(0));

                    movieBg.setVisibility(0);
                    movieBgSmall.setVisibility(8);
                    // A blank or whitespace-only rate hides both the stars and the rate text.
                    if (StringsKt.isBlank(this.videoInfo.getRate())) {
                        this.movieRate.setVisibility(8);
                        this.movieRateText.setVisibility(8);
                    } else {
                        this.movieRate.setVisibility(0);
                        this.movieRateText.setVisibility(0);
                        this.movieRateText.setText(videoInfo.getRate());
                        try {
                            // The rate is halved onto the star bar, so "8.6" gives 4.3 stars. A
                            // non-numeric rate leaves the stars at their previous rating while the
                            // text still shows the raw string.
                            this.movieRate.setRating(Float.parseFloat(videoInfo.getRate()) / 2);
                        } catch (Exception e) {
                            Objects.requireNonNull(Timber.Forest);
                        }
                    }

                    List cover = videoInfo.getCover();
                    boolean coverEmpty;
                    // A null or empty cover list skips the image request, so movieBg keeps
                    // whatever it showed before.
                    if (cover != null && !cover.isEmpty()) {
                        coverEmpty = false;
                    } else {
                        coverEmpty = true;
                    }

                    if (!coverEmpty) {
                        cover = videoInfo.getCover();
                        if (!cover.isEmpty()) {
                            RequestManager requestManager = Glide.with(this.getContext());
                            // Sets the manager's defaults to cache every stage on disk and to
                            // center-crop into the target.
                            requestManager.applyDefaultRequestOptions(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL).centerCrop());

                            cover = videoInfo.getCover();
                            // Loads the last cover URL; with three covers that is index 2. The
                            // placeholder drawable shows until the image arrives.
                            int lastIndex = videoInfo.getCover().size() - 1;
                            ((RequestBuilder) requestManager.load((String) cover.get(lastIndex)).placeholder(R.drawable.empty_movie)).into(movieBg);
                        }
                    }

                    // The id is captured now, so the timer's consumer gets the id of the video
                    // that started even if videoInfo is reassigned within the four seconds.
                    final String vid = this.videoInfo.getId();

                    LifecycleOwner owner = this.lifecycleOwner;
                    if (owner != null) {
                        // Four-second timer that stops when the owner's lifecycle ends.
                        TimeUnit secondsUnit = TimeUnit.SECONDS;
                        Scheduler scheduler = Schedulers.computation();
                        Objects.requireNonNull(secondsUnit, "unit is null");
                        Objects.requireNonNull(scheduler, "scheduler is null");
                        // Evaluates to 4, the delay in seconds.
                        long delay = Math.max(4L, 0L);

                        // The owner's lifecycle: bindToLifecycle below ends the timer at the
                        // event that matches the one the owner was in when it started.
                        LifecycleProvider<Lifecycle.Event> lifecycle = AndroidLifecycle.createLifecycleProvider(owner);
                        Objects.requireNonNull(lifecycle, "lifecycle == null");
                        // Receives this view and the captured id and runs once, when the single
                        // timer tick arrives on the computation scheduler.
                        WatchTimerConsumer onTimer = new WatchTimerConsumer<>(this, vid);
                        // bindToLifecycle disposes of the pending timer at that lifecycle end, so
                        // the consumer never runs after it.
                        Disposable observer = Observable.timer(delay, secondsUnit, scheduler).compose(lifecycle.<Long>bindToLifecycle()).subscribe(onTimer);
                        this.subscription = observer;
                    }
                } else {
                    // For other sources, or when there are no tags, the card and rating are
                    // hidden; movieBg is left as it was.
                    this.movieLayout.setVisibility(8);
                    this.movieRate.setVisibility(8);
                    this.movieRateText.setVisibility(8);
                }
                break;
            case 4:
                this.playButton.setSelected(false);
                break;
            case 6:
                // Progress updates stay halted after this until code 7 arrives.
                this.playButton.setSelected(this.controlWrapper.isPlaying());
                this.controlWrapper.stopProgress();
                break;
            case 7:
                this.playButton.setSelected(this.controlWrapper.isPlaying());
                this.controlWrapper.startProgress();
        }

    }

    /**
     * Showing makes the control bar visible, hides the info panel and, in thin-bar mode, hides the
     * thin bar. Hiding does the reverse: the thin bar fades in and the info panel returns unless
     * the player is full screen.
     */
    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        Timber.Forest forest = Timber.Forest;
        this.controlWrapper.isFullScreen();
        Objects.requireNonNull(forest);
        int flag = 0;
        if (isVisible) {
            this.bottomContainer.setVisibility(0);

            this.videoInfoLayout.setVisibility(8);
            // The caller's animation runs on the control bar in both directions;
            // onLockStateChanged passes null, so a lock change has no animation.
            if (anim != null) {
                this.bottomContainer.startAnimation(anim);
            }
            if (showBottomProgressOnly) {
                this.bottomProgress.setVisibility(8);
            }
        } else {
            this.bottomContainer.setVisibility(8);

            if (anim != null) {
                this.bottomContainer.startAnimation(anim);
            }


            if (this.showBottomProgressOnly) {
                this.bottomProgress.setVisibility(0);

                // Fades the thin bar from fully transparent to opaque over 300 ms.
                Animation animation = (Animation) (new AlphaAnimation(0.0F, 1.0F));
                animation.setDuration(300L);
                this.bottomProgress.startAnimation(animation);
            }


            View infoLayout = (View) this.videoInfoLayout;
            // flag stays 0 (VISIBLE) unless the player is full screen, where it becomes 8 (GONE),
            // so the info panel never comes back over full-screen video.
            if (this.controlWrapper.isFullScreen()) {
                flag = 8;
            }

            infoLayout.setVisibility(flag);
        }

    }

    /**
     * Routes each tap by view id. Every listener call is skipped when no listener is set, but the
     * local changes to the add and like buttons still happen.
     */
    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // The fullscreen button needs no handling here.
        if (id != R.id.fullscreen) {
            if (id == R.id.iv_play) {
                this.controlWrapper.togglePlay();
            } else if (id != R.id.user_name && id != R.id.video_user) {
                if (id == R.id.movie_ly) {
                    Objects.requireNonNull(Timber.Forest);
                    if (this.tiktokListener != null) {
                        this.tiktokListener.onAction(2, this.videoInfo);
                    }
                } else if (id == com.just.agentweb.R.id.add) {
                    Objects.requireNonNull(Timber.Forest);
                    if (this.tiktokListener != null) {
                        this.tiktokListener.onAction(4, this.videoInfo);
                    }

                    // The add button is hidden even without a listener, and nothing in this class
                    // shows it again.
                    this.addButton.setVisibility(8);
                } else if (id == R.id.like) {
                    Objects.requireNonNull(Timber.Forest);
                    if (this.tiktokListener != null) {
                        this.tiktokListener.onAction(1, this.videoInfo);
                    }

                    // The listener is told before the toggle and receives only videoInfo, not the
                    // liked flag. The flag starts false and is kept only in this view.
                    if (this.liked) {
                        this.liked = false;
                        this.likeButton.setImageResource(R.drawable.like_normal_white);
                    } else {
                        this.liked = true;
                        this.likeButton.setImageResource(R.drawable.like_selected);
                    }
                } else if (id == R.id.share) {
                    Objects.requireNonNull(Timber.Forest);
                    if (this.tiktokListener != null) {
                        this.tiktokListener.onAction(3, this.videoInfo);
                    }
                } else if (id == R.id.download) {
                    Objects.requireNonNull(Timber.Forest);
                    if (this.tiktokListener != null) {
                        this.tiktokListener.onAction(5, this.videoInfo);
                    }
                } else if (id == R.id.ad_action_button) {
                    // The ad button sends adData, not videoInfo, through a separate callback.
                    if (this.tiktokListener != null) {
                        this.tiktokListener.onAdClick(this.adData);
                    }
                }
            } else {
                Objects.requireNonNull(Timber.Forest);
                if (this.tiktokListener != null) {
                    this.tiktokListener.onAction(0, this.videoInfo);
                }
            }
        }

    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser) {
            // Uses long arithmetic so the product does not overflow int before dividing: a
            // duration of 120000 ms, progress 250 and max 1000 give 30000 ms. The seek bar's max
            // must be non-zero.
            long newPosition = controlWrapper.getDuration() * (long) progress / (long) this.seekBar.getMax();
            this.currTime.setText(PlayerUtils.stringForTime((int) newPosition));
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Pausing progress updates keeps setProgress from fighting the drag, and stopping the
        // fade-out keeps the controls visible while the finger is down.
        this.tracking = true;
        controlWrapper.stopProgress();
        controlWrapper.stopFadeOut();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // Same mapping as onProgressChanged, applied to the final thumb position.
        long newPosition = controlWrapper.getDuration() * (long) seekBar.getProgress() / (long) this.seekBar.getMax();
        controlWrapper.seekTo((int) newPosition);
        // tracking is cleared before startProgress, so the first update after the seek is not
        // skipped.
        this.tracking = false;
        controlWrapper.startProgress();
        controlWrapper.startFadeOut();
    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {
        // Locking hides the control bar as if it were hidden without animation, and unlocking
        // shows it.
        this.onVisibilityChanged(!isLocked, (Animation) null);
    }

    @Override
    public final void onPlayerStateChanged(int screenMode) {
        Objects.requireNonNull(Timber.Forest);
        switch (screenMode) {
            case 10:
                this.setVisibility(false);
                this.fullscreenButton.setSelected(false);
                break;
            case 11:
                this.setVisibility(true);
                this.fullscreenButton.setSelected(true);
        }

        // scanForActivity searches the view's context for its Activity. Without an Activity, or
        // when the display has no cutout, padding is left unchanged.
        Activity activity = PlayerUtils.scanForActivity(this.getContext());
        if (activity != null && controlWrapper.hasCutout()) {
            int orientation = activity.getRequestedOrientation();
            int cutoutHeight = controlWrapper.getCutoutHeight();
            // Requested orientation 0 (landscape) pads the left by the cutout height, 1 (portrait)
            // clears the padding, 8 (reverse landscape) pads the right, and any other value leaves
            // it as it was. For example, a cutout of 80 px in landscape gives both bars 80 px of
            // left padding.
            switch (orientation) {
                case 0:
                    this.bottomContainer.setPadding(cutoutHeight, 0, 0, 0);
                    this.bottomProgress.setPadding(cutoutHeight, 0, 0, 0);
                    break;
                case 1:
                    this.bottomContainer.setPadding(0, 0, 0, 0);
                    this.bottomProgress.setPadding(0, 0, 0, 0);
                    break;
                case 8:
                    this.bottomContainer.setPadding(0, 0, cutoutHeight, 0);
                    this.bottomProgress.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    /**
     * Replaces any earlier listener; with null, taps still change the add and like buttons but
     * report nothing.
     */
    public final void setTikTokListener(TikTokListener listener) {
        this.tiktokListener = listener;
        Objects.requireNonNull(Timber.Forest);
    }

    @Override
    public final void setProgress(int duration, int position) {
        if (!this.tracking) {
            // A duration of zero or less disables the seek bar and leaves both bars' progress as
            // it was, but the buffer layer and time texts are still updated.
            if (duration > 0) {
                this.seekBar.setEnabled(true);
                // With position 30000, duration 120000 and a max of 1000, this gives 250. The
                // bottom bar gets the value computed from the seek bar's max, so the two bars line
                // up only if they share a max.
                int progress = (int) ((double) position * 1.0 / (double) duration * (double) this.seekBar.getMax());
                this.seekBar.setProgress(progress);
                this.bottomProgress.setProgress(progress);
            } else {
                this.seekBar.setEnabled(false);
            }

            int bufferPercentage = controlWrapper.getBufferedPercentage();
            // At 95% or more, both buffer layers are filled to their max. Below that, the
            // percentage is multiplied by 10, so 40 gives 400, which fills the same share of the
            // bar only when its max is 1000.
            if (bufferPercentage >= 95) {
                this.seekBar.setSecondaryProgress(this.seekBar.getMax());
                this.bottomProgress.setSecondaryProgress(this.bottomProgress.getMax());
            } else {
                this.seekBar.setSecondaryProgress(bufferPercentage * 10);
                this.bottomProgress.setSecondaryProgress(bufferPercentage * 10);
            }

            this.totalTime.setText(PlayerUtils.stringForTime(duration));
            this.currTime.setText(PlayerUtils.stringForTime(position));
        }
    }

    /**
     * Inflated by every constructor; the layout must contain every id the constructors look up and
     * bind.
     */
    public final int getLayoutId() {
        return R.layout.layout_tiktok_info;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * Read when playback starts and sent with every action callback; while it is null, the
     * playback-start branch returns right after starting progress.
     */
    public Video videoInfo;
    public boolean liked;
    public ImageView videoUser;
    public TextView userName;
    public ImageView fullscreenButton;
    public ImageView addButton;
    public ImageView likeButton;
    public ImageView downloadButton;
    public ImageView shareButton;
    public TextView movieTitle;
    public RatingBar movieRate;
    public TextView movieRateText;
    public ImageView movieBg;
    public ImageView movieBgSmall;
    public View movieLayout;
    public LinearLayout bottomContainer;
    public ProgressBar bottomProgress;
    public SeekBar seekBar;
    public TextView totalTime;
    public ImageView playButton;
    public TikTokListener tiktokListener;
    public Button adActionButton;

    /**
     * Must be called before any playback callback, since those dereference controlWrapper without
     * a null check.
     */
    @Override
    public final void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    /**
     * Inflates the layout with this view as its attached parent, then binds each child by id and
     * registers this instance for taps and seek-bar changes. setVisibility(View.VISIBLE) here
     * resolves to View's int overload, not the private boolean one.
     */
    public TiktokVideoInfoControlView(Context context) {
        super(context);

        this.setVisibility(View.VISIBLE);
        LayoutInflater.from(this.getContext()).inflate(getLayoutId(), this, true);
        View view = this.findViewById(R.id.fullscreen);
        this.fullscreenButton = (ImageView) view;
        View movieView = this.findViewById(R.id.movie_ly);
        this.movieLayout = movieView;
        view = this.findViewById(R.id.movie_bg);
        this.movieBg = (ImageView) view;
        view = this.findViewById(R.id.movie_bg_small);
        this.movieBgSmall = (ImageView) view;
        view = this.findViewById(R.id.movie_title);
        this.movieTitle = (TextView) view;
        view = this.findViewById(R.id.movie_rate);
        this.movieRate = (RatingBar) view;
        view = this.findViewById(R.id.movie_rate_text);
        this.movieRateText = (TextView) view;
        view = this.findViewById(R.id.rightLy);
        this.rightLayout = view;
        view = this.findViewById(R.id.bottom_container);
        this.bottomContainer = (LinearLayout) view;
        view = this.findViewById(R.id.seekBar);
        this.seekBar = (SeekBar) view;
        view = this.findViewById(R.id.total_time);
        this.totalTime = (TextView) view;
        view = this.findViewById(R.id.curr_time);
        this.currTime = (TextView) view;
        view = this.findViewById(R.id.iv_play);
        this.playButton = (ImageView) view;
        view = this.findViewById(R.id.bottom_progress);
        this.bottomProgress = (ProgressBar) view;
        view = this.findViewById(R.id.ly_video_info);
        this.videoInfoLayout = (LinearLayout) view;
        // The title id is looked up through com.youth.banner.R rather than this module's R class.
        view = this.findViewById(com.youth.banner.R.id.title);
        this.title = (TextView) view;
        view = this.findViewById(R.id.duration_tv);
        this.durationText = (TextView) view;
        view = this.findViewById(R.id.user_name);
        this.userName = (TextView) view;
        view = this.findViewById(R.id.video_user);
        this.videoUser = (ImageView) view;
        view = this.findViewById(com.just.agentweb.R.id.add);
        this.addButton = (ImageView) view;
        view = this.findViewById(R.id.like);
        this.likeButton = (ImageView) view;
        view = this.findViewById(R.id.download);
        this.downloadButton = (ImageView) view;
        view = this.findViewById(R.id.share);
        this.shareButton = (ImageView) view;
        view = this.findViewById(R.id.ad_action_button);
        this.adActionButton = (Button) view;
        this.addButton.setOnClickListener(this);
        this.likeButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.userName.setOnClickListener(this);
        this.videoUser.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.fullscreenButton.setOnClickListener(this);
        this.movieLayout.setOnClickListener(this);
        this.adActionButton.setOnClickListener(this);
    }

    /**
     * Performs the same setup as the single-argument constructor; all three constructors bind the
     * same views, so a new view must be added to each of them.
     */
    public TiktokVideoInfoControlView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.setVisibility(View.VISIBLE);
        LayoutInflater.from(this.getContext()).inflate(getLayoutId(), this, true);
        View view = this.findViewById(R.id.fullscreen);
        this.fullscreenButton = (ImageView) view;
        View movieView = this.findViewById(R.id.movie_ly);
        this.movieLayout = movieView;
        view = this.findViewById(R.id.movie_bg);
        this.movieBg = (ImageView) view;
        view = this.findViewById(R.id.movie_bg_small);
        this.movieBgSmall = (ImageView) view;
        view = this.findViewById(R.id.movie_title);
        this.movieTitle = (TextView) view;
        view = this.findViewById(R.id.movie_rate);
        this.movieRate = (RatingBar) view;
        view = this.findViewById(R.id.movie_rate_text);
        this.movieRateText = (TextView) view;
        view = this.findViewById(R.id.rightLy);
        this.rightLayout = view;
        view = this.findViewById(R.id.bottom_container);
        this.bottomContainer = (LinearLayout) view;
        view = this.findViewById(R.id.seekBar);
        this.seekBar = (SeekBar) view;
        view = this.findViewById(R.id.total_time);
        this.totalTime = (TextView) view;
        view = this.findViewById(R.id.curr_time);
        this.currTime = (TextView) view;
        view = this.findViewById(R.id.iv_play);
        this.playButton = (ImageView) view;
        view = this.findViewById(R.id.bottom_progress);
        this.bottomProgress = (ProgressBar) view;
        view = this.findViewById(R.id.ly_video_info);
        this.videoInfoLayout = (LinearLayout) view;
        view = this.findViewById(com.youth.banner.R.id.title);
        this.title = (TextView) view;
        view = this.findViewById(R.id.duration_tv);
        this.durationText = (TextView) view;
        view = this.findViewById(R.id.user_name);
        this.userName = (TextView) view;
        view = this.findViewById(R.id.video_user);
        this.videoUser = (ImageView) view;
        view = this.findViewById(com.just.agentweb.R.id.add);
        this.addButton = (ImageView) view;
        view = this.findViewById(R.id.like);
        this.likeButton = (ImageView) view;
        view = this.findViewById(R.id.download);
        this.downloadButton = (ImageView) view;
        view = this.findViewById(R.id.share);
        this.shareButton = (ImageView) view;
        view = this.findViewById(R.id.ad_action_button);
        this.adActionButton = (Button) view;
        this.addButton.setOnClickListener(this);
        this.likeButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.userName.setOnClickListener(this);
        this.videoUser.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.fullscreenButton.setOnClickListener(this);
        this.movieLayout.setOnClickListener(this);
        this.adActionButton.setOnClickListener(this);
    }

    /**
     * Identical binding to the other constructors, with defStyleAttr passed on to FrameLayout.
     */
    public TiktokVideoInfoControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setVisibility(View.VISIBLE);
        LayoutInflater.from(this.getContext()).inflate(getLayoutId(), this, true);
        View view = this.findViewById(R.id.fullscreen);
        this.fullscreenButton = (ImageView) view;
        View movieView = this.findViewById(R.id.movie_ly);
        this.movieLayout = movieView;
        view = this.findViewById(R.id.movie_bg);
        this.movieBg = (ImageView) view;
        view = this.findViewById(R.id.movie_bg_small);
        this.movieBgSmall = (ImageView) view;
        view = this.findViewById(R.id.movie_title);
        this.movieTitle = (TextView) view;
        view = this.findViewById(R.id.movie_rate);
        this.movieRate = (RatingBar) view;
        view = this.findViewById(R.id.movie_rate_text);
        this.movieRateText = (TextView) view;
        view = this.findViewById(R.id.rightLy);
        this.rightLayout = view;
        view = this.findViewById(R.id.bottom_container);
        this.bottomContainer = (LinearLayout) view;
        view = this.findViewById(R.id.seekBar);
        this.seekBar = (SeekBar) view;
        view = this.findViewById(R.id.total_time);
        this.totalTime = (TextView) view;
        view = this.findViewById(R.id.curr_time);
        this.currTime = (TextView) view;
        view = this.findViewById(R.id.iv_play);
        this.playButton = (ImageView) view;
        view = this.findViewById(R.id.bottom_progress);
        this.bottomProgress = (ProgressBar) view;
        view = this.findViewById(R.id.ly_video_info);
        this.videoInfoLayout = (LinearLayout) view;
        view = this.findViewById(com.youth.banner.R.id.title);
        this.title = (TextView) view;
        view = this.findViewById(R.id.duration_tv);
        this.durationText = (TextView) view;
        view = this.findViewById(R.id.user_name);
        this.userName = (TextView) view;
        view = this.findViewById(R.id.video_user);
        this.videoUser = (ImageView) view;
        view = this.findViewById(com.just.agentweb.R.id.add);
        this.addButton = (ImageView) view;
        view = this.findViewById(R.id.like);
        this.likeButton = (ImageView) view;
        view = this.findViewById(R.id.download);
        this.downloadButton = (ImageView) view;
        view = this.findViewById(R.id.share);
        this.shareButton = (ImageView) view;
        view = this.findViewById(R.id.ad_action_button);
        this.adActionButton = (Button) view;
        this.addButton.setOnClickListener(this);
        this.likeButton.setOnClickListener(this);
        this.shareButton.setOnClickListener(this);
        this.downloadButton.setOnClickListener(this);
        this.userName.setOnClickListener(this);
        this.videoUser.setOnClickListener(this);
        this.playButton.setOnClickListener(this);
        this.seekBar.setOnSeekBarChangeListener(this);
        this.fullscreenButton.setOnClickListener(this);
        this.movieLayout.setOnClickListener(this);
        this.adActionButton.setOnClickListener(this);
    }

}
