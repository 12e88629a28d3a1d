/*
 * Error layer for the player controller. onPlayStateChanged shows it and raises it above the other
 * components on play state -1, and hides it on 0. Its retry button hides the layer and asks the
 * attached ControlWrapper to replay. messageView is public so other code can set the error text.
 */
package com.obvador.framework.player.dk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvador.framework.R;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/** Layer shown when playback fails (play state -1); its retry button replays from the start. */
public class MetaErrorView extends LinearLayout implements IControlComponent {

    public ControlWrapper controlWrapper;
    public final TextView messageView;

    public MetaErrorView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MetaErrorView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetaErrorView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The view starts hidden and becomes visible only through onPlayStateChanged(-1).
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_error_view, this, true);
        messageView = findViewById(R.id.message);
        // The layer is hidden before replay is requested, so it is already gone when the new play
        // states arrive. Without an attached controller, the click only hides it.
        findViewById(R.id.status_btn).setOnClickListener(v -> {
            setVisibility(GONE);
            if (controlWrapper != null) {
                controlWrapper.replay(false);
            }
        });
        // Being clickable makes the layer consume touches, so taps on the error screen do not
        // reach the views underneath.
        setClickable(true);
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
        if (playState == -1) {
            // bringToFront puts the layer above the other components in the shared container, so
            // it covers them.
            bringToFront();
            setVisibility(VISIBLE);
        } else if (playState == 0) {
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
