/*
 * A panel that starts GONE and holds one button, which shows a long toast with the open_browser
 * string. It hides itself on play state 0 and ignores the wrapper and all other callbacks. Its
 * touch handling matches PauseAdView: the parent is kept from intercepting until a move passes the
 * touch slop.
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
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import xyz.doikki.videoplayer.controller.ControlWrapper;
import unnamed.AppUtilities;
import xyz.doikki.videoplayer.controller.IControlComponent;

public class WebPlayView extends LinearLayout implements IControlComponent {

    public static final int DEFAULT_MODE = 0;

    public WebPlayView(Context context) {
        this(context, (AttributeSet) null);
    }

    public WebPlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Being clickable lets the panel consume taps on its empty area instead of passing them to the
     * player below.
     */
    public WebPlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setVisibility(GONE);
        LayoutInflater.from(getContext()).inflate(R.layout.web_play_layout, this, true);
        // Tapping only shows the toast; it does not call into the player.
        findViewById(R.id.open_btn).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                AppUtilities.showLongResourceToast(R.string.open_browser);
            }
        });
        setClickable(true);
    }

    @Override
    public final void attach(ControlWrapper mediaPlayer) {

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
        // Only state 0 hides the panel, and every other state leaves its visibility unchanged.
        switch (playState) {
            case 0:
                setVisibility(GONE);
                break;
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
     * Touch-down coordinates, compared against later moves to detect a drag.
     */
    public float downX, downY;

    /**
     * Down claims the gesture from the parent. A move beyond the scaled touch slop on either axis
     * releases it, so a scroll can proceed; for example, with a slop of 16 px, a 20 px vertical
     * move releases it. The event is always passed on to super.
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
                if (offsetX > touchSlop ||
                        offsetY > touchSlop) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

}
