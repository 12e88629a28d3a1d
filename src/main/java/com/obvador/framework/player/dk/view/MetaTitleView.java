/*
 * Shows a title bar on top of the DKPlayer controller and works out its visibility from the
 * controller's callbacks. onVisibilityChanged follows the controls' show and hide only while in
 * full screen. onPlayerStateChanged shows the bar for player state 11 and hides it for any other,
 * onPlayStateChanged hides it for a set of play states, and onLockStateChanged hides it while
 * locked. These callbacks depend on attach having run, because every check reads the
 * ControlWrapper and treats a missing one as not full screen. The back and cast buttons either act
 * on the wrapper or pass the tap to the MetaListener, which is set separately and may stay null.
 */
package com.obvador.framework.player.dk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.obvador.framework.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import unnamed.MetaListener;
import xyz.doikki.videoplayer.util.PlayerUtils;
import xyz.doikki.videoplayer.controller.ControlWrapper;
import xyz.doikki.videoplayer.controller.IControlComponent;

/**
 * Title bar over the player, shown with the controls in full screen only: back, title, clock and
 * the cast button. Back leaves full screen, or goes to the listener.
 */
public class MetaTitleView extends FrameLayout implements IControlComponent {

    /**
     * Set only by attach, so it is null before that; every use checks for null first.
     */
    public ControlWrapper controlWrapper;
    public MetaListener metaListener;
    public final View titleContainer;
    public final TextView titleView;
    public final TextView sysTimeView;

    public MetaTitleView(Context context) {
        this(context, (AttributeSet) null);
    }

    public MetaTitleView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MetaTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Starts hidden; only the controller callbacks below make it visible.
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.player_layout_title_view, this, true);
        titleContainer = findViewById(R.id.title_container);
        titleView = findViewById(R.id.title);
        sysTimeView = findViewById(R.id.sys_time);
        // Leaves full screen through the wrapper when the hosting Activity can be found.
        // Otherwise, or when not in full screen, the tap goes to the listener, and with no
        // listener it does nothing.
        findViewById(R.id.back).setOnClickListener(v -> {
            Activity activity = PlayerUtils.scanForActivity(getContext());
            if (controlWrapper != null && activity != null && controlWrapper.isFullScreen()) {
                controlWrapper.toggleFullScreen(activity);
            } else if (metaListener != null) {
                metaListener.onBackClick(v);
            }
        });
        // The cast button has no behaviour of its own, so without a listener a tap is ignored.
        findViewById(R.id.iv_toupin).setOnClickListener(v -> {
            if (metaListener != null) {
                metaListener.onCastClick(v);
            }
        });
    }

    public void setTitle(String title) {
        titleView.setText(title);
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
        // Outside full screen the controls' show and hide are ignored, so the bar stays in
        // whatever state the player-state callbacks left it.
        if (controlWrapper == null || !controlWrapper.isFullScreen()) {
            return;
        }
        if (isVisible) {
            // Acting only on a real change keeps a repeated show from restarting the animation.
            if (getVisibility() == GONE) {
                // The clock is read once each time the bar appears, as hours and minutes in
                // 24-hour form, and does not update while the bar stays shown.
                sysTimeView.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date()));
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
        // Each listed play state hides the bar; all other play states leave its visibility as it
        // is.
        if (playState == -1 || playState == 0 || playState == 1 || playState == 2 || playState == 5) {
            setVisibility(GONE);
        }
    }

    @Override
    public void onPlayerStateChanged(int playerState) {
        // Player state 11 shows the bar only while the controls are on screen and unlocked; every
        // other player state hides it.
        if (playerState == 11) {
            if (controlWrapper != null && controlWrapper.isShowing() && !controlWrapper.isLocked()) {
                setVisibility(VISIBLE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * Progress is not shown in this bar, so updates are ignored.
     */
    @Override
    public void setProgress(int duration, int position) {
    }

    @Override
    public void onLockStateChanged(boolean isLocked) {
        // Unlocking shows the bar in full screen even if the controls are hidden at that moment;
        // locking, or any state outside full screen, hides it.
        setVisibility(isLocked || controlWrapper == null || !controlWrapper.isFullScreen() ? GONE : VISIBLE);
    }
}
