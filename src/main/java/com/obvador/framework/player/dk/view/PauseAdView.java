/*
 * Overlays a paused video with an ad container, a resume button and a close button. It starts GONE
 * and hides itself for any play state other than 4. Hiding releases the ad kept by the
 * PauseAdHolder singleton from adContainer. Resume hides the view and starts playback if nothing
 * is playing, while close only hides and releases. Touch dispatch keeps the parent from taking
 * taps but hands drags back once they pass the touch slop.
 */
package com.obvador.framework.player.dk.view;

import com.obvador.framework.R;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import unnamed.PauseAdHolder;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class PauseAdView extends LinearLayout implements IControlComponent {

    public ControlWrapper mediaPlayer;
    public final FrameLayout adContainer;
    public final View adCloseView;

    public PauseAdView(Context context) {
        this(context, (AttributeSet) null);
    }

    public PauseAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Being clickable makes the view consume taps on its empty area, so they don't reach the
     * player underneath.
     */
    public PauseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.pause_ad, this, true);
        adContainer = findViewById(R.id.pause_ad_container);
        adCloseView = findViewById(R.id.pause_ad_close);
        TextView resumeButton = findViewById(R.id.resume);
        ImageView closeButton = findViewById(R.id.close);
        resumeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVisibility(GONE);
                // Guarded by isPlaying so a resume tap can never pause playback.
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.togglePlay();
                }
            }
        });
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hideAd();
            }
        });
        setClickable(true);
    }

    @Override
    public final void attach(ControlWrapper mediaPlayer) {
        this.mediaPlayer = mediaPlayer;
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public final void onPlayerStateChanged(int screenMode) {
    }

    @Override
    public final void onPlayStateChanged(int playState) {
        // Any state except 4 hides and releases the ad, so it doesn't stay up once the state moves
        // on.
        if (playState != 4) {
            hideAd();
        }
    }

    /**
     * Visibility is set before the release call, so the view is hidden even when the holder or the
     * release throws. Those exceptions are caught and dropped.
     */
    public final void hideAd() {
        try {
            setVisibility(GONE);
            PauseAdHolder adManager = PauseAdHolder.INSTANCE;
            if (adManager.getPauseAd() != null) {
                adManager.getPauseAd().release(adContainer);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public final void onVisibilityChanged(boolean fromStart, @Nullable Animation animation) {

    }

    @Override
    public final void onLockStateChanged(boolean isLock) {

    }

    @Override
    public final void setProgress(int duration, int position) {

    }

    /**
     * Touch-down coordinates in view space, used to measure how far a move has travelled.
     */
    public float downX, downY;

    /**
     * On down, the parent is asked not to intercept, so taps reach the buttons. On a move past the
     * scaled touch slop on either axis, interception is allowed again, letting the parent take the
     * swipe. With a slop of 16 px, a 20 px horizontal move hands control back. Every event still
     * goes to super.
     */
    @Override
    public final boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                final float offsetX = Math.abs(ev.getX() - downX);
                final float offsetY = Math.abs(ev.getY() - downY);
                final int touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                if (offsetX > touchSlop || offsetY > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
