/*
 * Floating window that hosts the small player and can be dragged around the screen. The
 * constructor builds overlay LayoutParams at a 16:9 size anchored top-left, which the caller uses
 * to add this view to the WindowManager. onInterceptTouchEvent records where a press starts and
 * takes over the gesture once the finger moves past the touch slop. onTouchEvent then moves the
 * window by updating its layout params on each move, using the offsets saved on the press.
 */
package com.obvador.framework.player.pip;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.obvador.framework.R;

import xyz.doikki.videoplayer.util.PlayerUtils;

/**
 * 悬浮窗播放器
 */
@SuppressLint("ViewConstructor")
public class FloatView extends FrameLayout {

    public WindowManager windowManager;
    public WindowManager.LayoutParams layoutParams;

    /**
     * Where the finger pressed, relative to this window. The y offset includes the status bar
     * height, and both start at 0, so a fresh window sits at screen position 0,0.
     */
    public int touchOffsetX = 0;
    public int touchOffsetY = 0;
    /**
     * Raw screen position of the press, used only to measure how far a move has travelled.
     */
    public int downRawX;
    public int downRawY;

    public FloatView(Context context) {
        super(context);
        setBackgroundResource(R.drawable.player_pip_shape_bg);
        int padding = PlayerUtils.dp2px(getContext(), 1);
        setPadding(padding, padding, padding, padding);

        windowManager = (WindowManager) getContext().getApplicationContext().
                getSystemService(Context.WINDOW_SERVICE);

        layoutParams = new WindowManager.LayoutParams();
        //8.0 TYPE_APPLICATION_OVERLAY 7.0 TYPE_SYSTEM_ALERT
        if (Build.VERSION.SDK_INT >= 26) {
            // API 26 and later require the application-overlay window type. Older releases use the
            // system-alert type.
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            //noinspection deprecation
            layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
        }
        layoutParams.format = PixelFormat.TRANSLUCENT;
        // Not focusable, so key input and the soft keyboard stay with the window underneath.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        layoutParams.windowAnimations = R.style.PipAnimation;
        layoutParams.gravity = Gravity.START | Gravity.TOP;
        // 自身的宽高对应浮窗宽高
        int width = PlayerUtils.dp2px(getContext(), 250);
        layoutParams.width = width;
        //计算16:9的高度
        layoutParams.height = width * 9 / 16;
        layoutParams.x = touchOffsetX;
        layoutParams.y = touchOffsetY;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        boolean result = false;
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press is never intercepted, so a tap still reaches the child controls.
                result = false;
                downRawX = (int) ev.getRawX();
                downRawY = (int) ev.getRawY();

                touchOffsetX = (int) ev.getX();
                // 纵向偏移需加上状态栏高度
                double y = ev.getY();
                Context context = getContext();
                // The status bar height is looked up by resource name. If no such resource exists
                // the id is 0, and no status-bar offset is added.
                int statusBarId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
                touchOffsetY = (int) (y + (statusBarId > 0 ? context.getResources().getDimensionPixelSize(statusBarId) : 0));
                break;

            case MotionEvent.ACTION_MOVE:
                float moveX = Math.abs(ev.getRawX() - downRawX);
                float moveY = Math.abs(ev.getRawY() - downRawY);

                // Once either axis passes the slop, returning true steals the gesture from the
                // children, and the following move events come to onTouchEvent as a drag.
                if (moveX > ViewConfiguration.get(getContext()).getScaledTouchSlop() ||
                        moveY > ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                    result = true;
                }
                break;
        }
        return result;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:
                int currentX = (int) event.getRawX();
                int currentY = (int) event.getRawY();

                // Subtracting the press offset keeps the same point of the window under the
                // finger. A press at local (40,30) with an 50px status bar gives offsets (40,80),
                // so a move to raw (300,400) puts the window at (260,320).
                layoutParams.x = currentX - touchOffsetX;
                layoutParams.y = currentY - touchOffsetY;
                windowManager.updateViewLayout(this, layoutParams);
        }
        return super.onTouchEvent(event);
    }
}
