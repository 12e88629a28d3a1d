/*
 * Shows a speed hint layer inside the player controller. The layer starts hidden and is shown from
 * outside this class. Its only reaction to controller callbacks is to hide itself when the play
 * state becomes idle, error or completed. Visibility, progress and lock callbacks leave it as it
 * is.
 */
package com.obvador.framework.player.dk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import com.obvador.framework.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * "2x" hint shown while a long press plays the video at double speed. The controller shows and
 * hides it; it also goes away when playback stops or ends.
 */
public class DoubleSpeedView extends FrameLayout implements IControlComponent {

    public ControlWrapper controlWrapper;

    public DoubleSpeedView(Context context) {
        this(context, (AttributeSet) null);
    }

    public DoubleSpeedView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DoubleSpeedView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view starts hidden, so it appears only when another part of the player makes it
        // visible.
        setVisibility(GONE);
        // Passing attachToRoot true makes the inflated layout a child of this FrameLayout.
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_long_press_view, this, true);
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
        // idle, error, completed: no long press can be in progress any more
        if (playState == 0 || playState == -1 || playState == 5) {
            setVisibility(GONE);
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
