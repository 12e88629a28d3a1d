/*
 * Control bar for live playback inside the player controller. Its buttons send play/pause and full
 * screen to the attached ControlWrapper. Refresh and switch go first to an optional MetaListener.
 * The controller's show/hide callback and the lock state decide whether the bar is visible, while
 * play and player states update the selected state of the play and full screen buttons. Several
 * play states also hide the bar outright.
 */
package com.obvador.framework.player.dk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.obvador.framework.R;

import unnamed.MetaListener;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Bottom bar for live streams: play/pause, refresh, full screen and "switch source". No seek bar.
 * Refresh and switch go to the listener when one is set; refresh otherwise replays the stream.
 */
public class MetaLiveControlView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public MetaListener metaListener;
    public final View bottomContainer;
    public final ImageView playButton;
    public final ImageView fullScreenButton;

    public MetaLiveControlView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MetaLiveControlView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetaLiveControlView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The bar starts hidden and appears only when onVisibilityChanged(true) arrives.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_live_control_view, this, true);
        bottomContainer = findViewById(R.id.bottom_container);
        playButton = findViewById(R.id.iv_play);
        fullScreenButton = findViewById(R.id.fullscreen);
        playButton.setOnClickListener(v -> {
            if (controlWrapper != null) controlWrapper.togglePlay();
        });
        fullScreenButton.setOnClickListener(v -> {
            // scanForActivity finds the Activity behind a possibly wrapped Context, which
            // toggleFullScreen needs in order to switch the screen.
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (controlWrapper != null) controlWrapper.toggleFullScreen(activity);
        });
        // A set listener takes priority. Without one, refresh falls back to
        // controlWrapper.replay(true), and with neither set the tap does nothing.
        findViewById(R.id.iv_refresh).setOnClickListener(v -> {
            if (metaListener != null) {
                metaListener.onRefreshClick(v);
            } else if (controlWrapper != null) {
                controlWrapper.replay(true);
            }
        });
        findViewById(R.id.tv_switch_video).setOnClickListener(v -> {
            // Unlike refresh, switching has no fallback, so the tap is ignored when no listener is
            // set.
            if (metaListener != null) metaListener.onSwitchVideoClick(v);
        });
    }

    public void setMetaListener(MetaListener listener) {
        this.metaListener = listener;
    }

    @Override
    public void attach(ControlWrapper controlWrapper) {
        this.controlWrapper = controlWrapper;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onVisibilityChanged(boolean isVisible, Animation anim) {
        // Visibility changes, and the animation runs, only on an actual transition. For example,
        // isVisible true while the bar is already VISIBLE does nothing.
        if (isVisible) {
            if (getVisibility() == GONE) {
                setVisibility(VISIBLE);
                if (anim != null) startAnimation(anim);
            }
        } else if (getVisibility() == VISIBLE) {
            setVisibility(GONE);
            if (anim != null) startAnimation(anim);
        }
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case -1:
            case 0:
            case 1:
            case 2:
            case 5:
            case 8:
                // These states hide the bar directly, whatever the controller last requested.
                setVisibility(GONE);
                break;
            case 3:
                playButton.setSelected(true);
                break;
            case 4:
                playButton.setSelected(false);
                break;
            case 6:
            case 7:
                // For 6 and 7 the button reflects whether the controller is playing right now, and
                // shows unselected when no controller is attached.
                playButton.setSelected(controlWrapper != null && controlWrapper.isPlaying());
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // The button is selected only for player state 11, and every other player state clears it.
        fullScreenButton.setSelected(playerState == 11);
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Locking hides the bar and unlocking shows it again. Both go through onVisibilityChanged
        // without animation, so nothing changes when the bar is already in that state.
        onVisibilityChanged(!isLocked, null);
    }
}
