/*
 * Draws the on-demand video control overlay: a seek bar with current and total time, a play
 * toggle, lock controls, a row of action buttons, and a thin bottom progress bar shown while the
 * main controls are hidden. The player wrapper handed to attach drives it through the
 * IControlComponent callbacks. Play-state and screen-mode changes decide which layouts are
 * visible, and setProgress pushes position and buffering into both bars. A seek-bar drag sets
 * isSeeking, so periodic updates are ignored until the finger lifts and a single seekTo is issued.
 * attach must run before any callback that reads mediaPlayer.
 */
package com.obvador.framework.player.dk.view;

import com.obvador.framework.R;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.Nullable;

import unnamed.MetaControlListener;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.controller.IControlComponent;
import unnamed.PlayActionListener;

public class MetaVodControlView
        extends FrameLayout
        implements IControlComponent, View.OnClickListener, SeekBar.OnSeekBarChangeListener {

    /**
     * Set by attach. Every play-state, progress, click and seek path dereferences it, so those
     * callbacks need attach to have run first.
     */
    public ControlWrapper mediaPlayer;
    /**
     * Receives taps on menu, VR, share, more, prev, next and unlock. While it is null those taps
     * do nothing.
     */
    public MetaControlListener metaListener;
    /**
     * When non-null, it takes over the play button from the wrapper's own toggle. The two-argument
     * constructor sets it.
     */
    public PlayActionListener playActionListener;

    /**
     * True from onStartTrackingTouch to onStopTrackingTouch. setProgress returns early while it is
     * set, so player updates don't pull the thumb away from the finger.
     */
    public boolean isSeeking;
    /**
     * When false, play state 3 hides controlLayout, and visibility changes leave bottomProgressBar
     * untouched.
     */
    public boolean showBottomProgress = true;

    public final LinearLayout controlLayout;
    public final LinearLayout lockLayout;
    public final SeekBar seekBar;
    public final TextView totalTimeText, currentTimeText;
    public final ImageView playButton, lockButton;
    public final TextView menuButton;
    public final ProgressBar bottomProgressBar;
    public boolean isLive;
    public final TextView speedTextView, extraInfoView;

    public MetaVodControlView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MetaVodControlView(Context context, PlayActionListener listener) {
        this(context);
        this.playActionListener = listener;
    }

    public MetaVodControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The view starts GONE and only becomes visible on play state 3. Inflation goes through
     * getLayoutId, so an overriding layout must contain every id looked up below, or the
     * setOnClickListener calls hit a null view.
     */
    public MetaVodControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(View.GONE);
        LayoutInflater.from(getContext()).inflate(getLayoutId(), this, true);
        lockButton = findViewById(R.id.lock);
        controlLayout = findViewById(R.id.controlLayout);
        lockLayout = findViewById(R.id.lockLayout);
        seekBar = findViewById(R.id.seek);
        TextView moreButton = findViewById(R.id.img_more);
        TextView nextButton = findViewById(R.id.btn_next);
        TextView prevButton = findViewById(R.id.prev_button);
        totalTimeText = findViewById(R.id.total_time);
        currentTimeText = findViewById(R.id.current_time);
        playButton = findViewById(R.id.play);
        menuButton = findViewById(R.id.btn_menu);
        TextView lookVrButton = findViewById(R.id.look_vr);
        ImageView shareButton = findViewById(R.id.share);
        TextView unlockButton = findViewById(R.id.unlock);
        unlockButton.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        lookVrButton.setOnClickListener(this);
        playButton.setOnClickListener(this);
        shareButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        moreButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        prevButton.setOnClickListener(this);
        // The seek bar's own max is the scale that setProgress and both touch handlers convert
        // against.
        seekBar.setOnSeekBarChangeListener(this);
        bottomProgressBar = findViewById(R.id.bottom_progress);
        speedTextView = findViewById(R.id.tv_speed);
        extraInfoView = findViewById(R.id.extra_info);
    }

    @Override
    public final void attach(ControlWrapper mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public View getView() {
        return this;
    }

    /**
     * screenMode 10 deselects the lock button and hides lockLayout; 11 selects it and shows
     * lockLayout; any other value only runs the cutout step. On a device with a cutout, padding is
     * set from the requested orientation. Portrait clears it, landscape pads the left by the
     * cutout height, and reverse landscape pads the right. Any other orientation keeps the current
     * padding.
     */
    @Override
    public final void onPlayerStateChanged(int screenMode) {
        switch (screenMode) {
            case 10:
                lockButton.setSelected(false);
                lockLayout.setVisibility(View.GONE);
                break;
            case 11:
                lockButton.setSelected(true);
                lockLayout.setVisibility(View.VISIBLE);
                break;
        }
        // scanForActivity can yield null for a non-activity context, and then the padding step is
        // skipped.
        final Activity activity = PlayerUtils.scanForActivity(getContext());
        if (activity != null && mediaPlayer.hasCutout()) {
            final int orientation = activity.getRequestedOrientation();
            int cutoutHeight = mediaPlayer.getCutoutHeight();
            if (orientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                controlLayout.setPadding(0, 0, 0, 0);
                bottomProgressBar.setPadding(0, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                controlLayout.setPadding(cutoutHeight, 0, 0, 0);
                bottomProgressBar.setPadding(cutoutHeight, 0, 0, 0);
            } else if (orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE) {
                controlLayout.setPadding(0, 0, cutoutHeight, 0);
                bottomProgressBar.setPadding(0, 0, cutoutHeight, 0);
            }
        }
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // States -1, 1, 2 and 8 only hide the overlay. States 0 and 5 also zero both bars, so the
        // next video starts from an empty bar. Values not listed change nothing.
        switch (playState) {
            case -1:
            case 1:
            case 2:
            case 8:
                setVisibility(GONE);
                break;
            case 0:
            case 5:
                setVisibility(GONE);
                bottomProgressBar.setProgress(0);
                bottomProgressBar.setSecondaryProgress(0);
                seekBar.setProgress(0);
                seekBar.setSecondaryProgress(0);
                break;
            case 3:
                playButton.setSelected(true);
                // Only one of controlLayout and bottomProgressBar is shown, and the choice follows
                // whether the wrapper reports its controls as showing.
                if (showBottomProgress) {
                    if (mediaPlayer.isShowing()) {
                        bottomProgressBar.setVisibility(GONE);
                        controlLayout.setVisibility(VISIBLE);
                    } else {
                        controlLayout.setVisibility(GONE);
                        bottomProgressBar.setVisibility(VISIBLE);
                    }
                } else {
                    controlLayout.setVisibility(GONE);
                }
                setVisibility(VISIBLE);
                // Starting progress makes the wrapper begin feeding setProgress.
                mediaPlayer.startProgress();
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
                // States 6 and 7 both sync the play button with isPlaying. They differ only in
                // stopping or restarting the progress updates.
                playButton.setSelected(mediaPlayer.isPlaying());
                mediaPlayer.stopProgress();
                break;
            case 7:
                playButton.setSelected(mediaPlayer.isPlaying());
                mediaPlayer.startProgress();
                break;
        }
    }


    @Override
    public final void onVisibilityChanged(boolean fromStart, @Nullable Animation animation) {
        // Showing reveals the full controls and hides the thin bar. Hiding does the reverse and
        // fades the thin bar in over 300 ms. The passed animation is applied only to
        // controlLayout.
        if (fromStart) {
            controlLayout.setVisibility(VISIBLE);
            if (animation != null) controlLayout.startAnimation(animation);
            if (showBottomProgress) bottomProgressBar.setVisibility(GONE);
        } else {
            controlLayout.setVisibility(GONE);
            if (animation != null) controlLayout.startAnimation(animation);
            if (showBottomProgress) {
                bottomProgressBar.setVisibility(VISIBLE);
                AlphaAnimation animation1 = new AlphaAnimation(0f, 1f);
                animation1.setDuration(300);
                bottomProgressBar.startAnimation(animation1);
            }
        }
    }

    /**
     * Called from the constructor, so an override must not depend on subclass fields being
     * initialised.
     */
    public int getLayoutId() {
        return R.layout.meta_vod_controller;
    }

    @Override
    public final void onLockStateChanged(boolean isLock) {
        // Locking hides the controls as if a hide had been requested, and unlocking shows them.
        // Both happen without animation.
        onVisibilityChanged(!isLock, null);
    }

    @Override
    public final void setProgress(int duration, int position) {
        if (isSeeking) return;
        if (seekBar != null) {
            if (duration > 0) {
                seekBar.setEnabled(true);
                // The position is scaled into the bar's range through a double, so the ratio isn't
                // truncated to zero. With max 1000, duration 200000 and position 50000: 0.25 ×
                // 1000 = 250. A duration of 0 or less disables the bar and leaves its progress as
                // it was.
                int pos = (int) (1.0 * position / duration * seekBar.getMax());
                seekBar.setProgress(pos);
                bottomProgressBar.setProgress(pos);
            } else {
                seekBar.setEnabled(false);
            }
            // At 95% buffered or more, both secondary bars are filled to max. Below that they get
            // percent × 10, so 40% sets 400.
            int percent = mediaPlayer.getBufferedPercentage();
            if (percent >= 95) {
                seekBar.setSecondaryProgress(seekBar.getMax());
                bottomProgressBar.setSecondaryProgress(bottomProgressBar.getMax());
            } else {
                seekBar.setSecondaryProgress(percent * 10);
                bottomProgressBar.setSecondaryProgress(percent * 10);
            }
        }

        // The time labels update even when duration is 0 or less.
        if (totalTimeText != null)
            totalTimeText.setText(PlayerUtils.stringForTime(duration));
        if (currentTimeText != null)
            currentTimeText.setText(PlayerUtils.stringForTime(position));
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Tapping the lock button toggles full screen on the enclosing activity.
        if (id == R.id.lock) {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            mediaPlayer.toggleFullScreen(activity);
        } else if (id == R.id.play) {
            // Without a play listener, the wrapper toggles play and pause itself.
            if (playActionListener == null) {
                mediaPlayer.togglePlay();
            } else {
                playActionListener.onPlayClick();
            }
        } else if (id == R.id.btn_menu) {
            if (metaListener != null) {
                metaListener.onMenuClick(v);
            }
        } else if (id == R.id.look_vr) {
            if (metaListener != null) {
                metaListener.onLookVrClick(v);
            }
        } else if (id == R.id.share) {
            if (metaListener != null) {
                metaListener.onShareClick(v);
            }
        } else if (id == R.id.img_more) {
            if (metaListener != null) {
                metaListener.onMoreClick(v);
            }
        } else if (id == R.id.prev_button) {
            if (metaListener != null) {
                metaListener.onPrevClick(v);
            }
        } else if (id == R.id.btn_next) {
            if (metaListener != null) {
                metaListener.onNextClick(v);
            }
        } else if (id == R.id.unlock) {
            if (metaListener != null) {
                metaListener.onUnlockClick(v);
            }
        }
    }

    public void setMetaListener(MetaControlListener listener) {
        this.metaListener = listener;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only user drags are handled, and they update the label without seeking. The long
        // arithmetic keeps duration × progress from overflowing int. For example, duration 200000,
        // progress 250 and max 1000 give 50000.
        if (!fromUser) return;
        final long duration = mediaPlayer.getDuration();
        final long newPosition = (duration * progress) / this.seekBar.getMax();
        if (currentTimeText != null)
            currentTimeText.setText(PlayerUtils.stringForTime((int) newPosition));
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        // Progress updates and auto-hide are stopped for the drag, so the bar doesn't jump and the
        // controls don't fade under the finger.
        isSeeking = true;
        mediaPlayer.stopProgress();
        mediaPlayer.stopFadeOut();
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        long duration = mediaPlayer.getDuration();
        // Uses the same scaling as onProgressChanged, and seeks once on release.
        long newPosition = (duration * seekBar.getProgress()) / this.seekBar.getMax();
        mediaPlayer.seekTo((int) newPosition);
        // isSeeking is cleared only after seekTo, then progress restarts, so the next update
        // reflects the new position.
        isSeeking = false;
        mediaPlayer.startProgress();
        mediaPlayer.startFadeOut();
    }

}
