/*
 * Control overlay for the floating player, holding a play button, a loading spinner and fullscreen
 * and close buttons. The controller calls attach() to hand over a ControlWrapper; a later state
 * code of 7 and any play-button tap use it, so attach must come before them. onPlayStateChanged
 * sets the button and spinner for each state code, and onVisibilityChanged animates the play
 * button in or out. Fullscreen and close taps act through the PipManager singleton instead of the
 * wrapper.
 */
package com.obvador.framework.player.dk.view.pip;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.obvador.framework.R;

import java.util.Objects;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import unnamed.PipManager;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class PipControlView extends FrameLayout implements IControlComponent, View.OnClickListener {
    /**
     * Found in the inflated layout. Its selected flag is set true for state 3, false for states 0
     * and 4, and from isPlaying() for state 7.
     */
    public final ImageView playButton;
    public final ProgressBar loadingBar;
    /**
     * Null until attach() runs.
     */
    public ControlWrapper playerControl;

    public PipControlView(Context context) {
        this(context, null);
    }

    public PipControlView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PipControlView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Inflating with attachToRoot true makes the layout's views children of this view, which
        // is why the findViewById calls below can find them.
        LayoutInflater.from(getContext()).inflate(R.layout.player_pip_control_view, this, true);
        playButton = findViewById(R.id.play_button);
        loadingBar = findViewById(R.id.loading);

        // All three buttons share this view as listener, and onClick tells them apart by view id.
        findViewById(R.id.fullscreen).setOnClickListener(this);
        playButton.setOnClickListener(this);
        findViewById(R.id.close).setOnClickListener(this);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Both branches return early when the button already has the target visibility, so a
        // repeated show or hide does not replay the animation.
        if (isVisible) {
            if (playButton.getVisibility() == VISIBLE) {
                return;
            }
            playButton.setVisibility(VISIBLE);
        } else {
            if (playButton.getVisibility() == GONE) {
                return;
            }
            playButton.setVisibility(GONE);
        }
        playButton.startAnimation(anim);
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // Each state code picks a fixed visibility for the button and spinner: 1 and 6 show only
        // the spinner, 0 and 4 show only the button, and 2, 3, 7 and -1 hide both. State 5 changes
        // neither and only raises this view above its siblings.
        switch (playState) {
            case 3:
                playButton.setSelected(true);
                playButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                break;
            case 0:
            case 4:
                playButton.setSelected(false);
                playButton.setVisibility(VISIBLE);
                loadingBar.setVisibility(GONE);
                break;
            case 2:
                playButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                break;
            case 1:
            case 6:
                playButton.setVisibility(GONE);
                loadingBar.setVisibility(VISIBLE);
                break;
            case 7:
                playButton.setVisibility(GONE);
                loadingBar.setVisibility(GONE);
                // This reads the wrapper, so state 7 needs attach() to have run first.
                playButton.setSelected(playerControl.isPlaying());
                break;
            case 5:
                bringToFront();
                break;
            case -1:
                loadingBar.setVisibility(GONE);
                playButton.setVisibility(GONE);
                // Besides hiding both indicators, state -1 raises this overlay to the top of its
                // parent's z-order, as state 5 does.
                bringToFront();
                break;
            default:
                break;
        }
    }

    @Override
    public final void setProgress(int duration, int position) {

    }

    @Override
    public final void onLockStateChanged(boolean isLocked) {

    }

    @Override
    public final void onPlayerStateChanged(int playerState) {

    }

    @Override
    public final void attach(ControlWrapper mediaPlayerControl) {
        this.playerControl = mediaPlayerControl;
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        // Fullscreen detaches the manager's video view from a FrameLayout parent, releases the
        // player and clears its controller, in that order.
        if (id == R.id.fullscreen) {
            Objects.requireNonNull(PipManager.getInstance());
            PipManager manager = PipManager.getInstance();
            //将播放器从父布局中移除，并解除控制器
            View videoView = manager.videoView;
            if (videoView != null) {
                ViewParent parent = videoView.getParent();
                if (parent instanceof FrameLayout) {
                    ((FrameLayout) parent).removeView(videoView);
                }
            }
            manager.videoView.release();
            manager.videoView.setVideoController(null);
        } else if (id == R.id.play_button) {
            // Toggling goes through the wrapper set by attach().
            playerControl.togglePlay();//点击了播放或暂停按钮，控制播放或暂停
        } else if (id == R.id.close) {
            // Close stops the floating window through the manager and does not touch
            // playerControl.
            PipManager.getInstance().stopFloatWindow();
        }
    }
}
