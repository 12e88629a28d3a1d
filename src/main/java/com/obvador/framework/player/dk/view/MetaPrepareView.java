/*
 * Cover layer that onPlayStateChanged switches between three modes. Idle shows the thumb and the
 * start button. Preparing shows the message in place of the button. A start refused on a mobile
 * network raises the warning panel. Every other listed state hides the whole layer. Both the start
 * button and the warning's confirm button end in controlWrapper.start(), and confirming also sets
 * the player-wide flag that allows mobile playback.
 */
package com.obvador.framework.player.dk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvador.framework.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.player.VideoViewManager;

/**
 * Cover layer before playback: the thumb and a start button; while preparing it shows the
 * message, and on a mobile network the "play anyway" warning (play state 8).
 */
public class MetaPrepareView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public final ImageView thumb;
    public final ImageView startPlayButton;
    public final TextView messageView;
    public final View netWarningLayout;

    public MetaPrepareView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MetaPrepareView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetaPrepareView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Unlike the other layers, it is not set to GONE here, so the cover is visible from
        // creation until a play state hides it.
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_prepare_view, this, true);
        thumb = findViewById(R.id.thumb);
        startPlayButton = findViewById(R.id.start_play);
        messageView = findViewById(R.id.message);
        netWarningLayout = findViewById(R.id.net_warning_layout);
        // Confirming hides the warning and sets the flag on the shared VideoViewManager instance
        // before starting, so start() is not refused again for the mobile network.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            netWarningLayout.setVisibility(GONE);
            VideoViewManager.instance().setPlayOnMobileNetwork(true);
            if (controlWrapper != null) {
                controlWrapper.start();
            }
        });
        startPlayButton.setOnClickListener(v -> startPlay());
    }

    /** Starts playback, the same as a click on the start button. */
    public void startPlay() {
        if (controlWrapper != null) {
            controlWrapper.start();
        }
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
    }

    @Override
    public void onPlayStateChanged(int playState) {
        switch (playState) {
            case 1: // preparing
                // Here the start button and warning are hidden and only the message is shown; the
                // thumb keeps whatever visibility it had.
                bringToFront();
                setVisibility(VISIBLE);
                startPlayButton.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                messageView.setVisibility(VISIBLE);
                break;
            case 0: // idle
                // Every part is reset, so a warning or message left from an earlier attempt is not
                // shown over the cover.
                setVisibility(VISIBLE);
                bringToFront();
                messageView.setVisibility(GONE);
                netWarningLayout.setVisibility(GONE);
                startPlayButton.setVisibility(VISIBLE);
                thumb.setVisibility(VISIBLE);
                break;
            case 8: // start aborted: mobile network
                // The warning is raised only within this view; the thumb and the message keep
                // their current visibility.
                setVisibility(VISIBLE);
                netWarningLayout.setVisibility(VISIBLE);
                netWarningLayout.bringToFront();
                break;
            case -1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                // Play states not listed leave the layer unchanged.
                setVisibility(GONE);
                break;
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
    }

    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
    }
}
