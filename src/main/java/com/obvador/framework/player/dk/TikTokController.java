/*
 * Turns touches on a short-video player view into seek, swipe-to-switch, tap and long-press
 * actions on top of BaseVideoController. Touches go through onTouch to a GestureDetector. onDown
 * starts a gesture, and the first onScroll locks it to horizontal or vertical. A horizontal drag
 * previews a seek target to every IGestureComponent and stores it in mSeekPosition, while a
 * vertical drag during playback sets mIsChangePosition. On ACTION_UP, onTouchEvent applies the
 * stored seek, and a vertical move of at least 40 dp calls the listener's next or last.
 * setPlayState mirrors the state that isInPlaybackState checks, and initView must run before touch
 * handling or setTikTokListener because it creates the detector and the info view they use.
 */
package com.obvador.framework.player.dk;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.obvador.framework.player.dk.view.TiktokVideoInfoControlView;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import xyz.doikki.videoplayer.controller.IControlComponent;
import xyz.doikki.videoplayer.controller.IGestureComponent;
import unnamed.TikTokListener;
import xyz.doikki.videoplayer.util.PlayerUtils;


import xyz.doikki.videocontroller.component.GestureView;
import xyz.doikki.videoplayer.controller.BaseVideoController;

public final class TikTokController extends BaseVideoController implements GestureDetector.OnGestureListener, GestureDetector.OnDoubleTapListener, View.OnTouchListener {
    /**
     * Last value passed to setPlayState; isInPlaybackState reads it to gate every gesture.
     */
    public int playState;
    public TikTokListener tikTokListener;
    public TiktokVideoInfoControlView mTiktokVideoInfoControlView;
    /**
     * True when the current gesture was locked to horizontal on its first scroll step.
     */
    public boolean mIsScrolling;
    /**
     * Y of the touch that started the gesture, compared with the lift point on ACTION_UP.
     */
    public float mDownY;
    /**
     * Set in onDown and cleared on the first onScroll, so the direction is decided only once per
     * gesture.
     */
    public boolean mIsStartProgress;
    /**
     * True when the gesture was a vertical swipe while playing, which lets ACTION_UP switch video.
     */
    public boolean mIsChangePosition;
    public GestureDetector mGestureDetector;

    public TikTokController(@NotNull Context context) {
        super(context);
    }

    public TikTokController(@NotNull Context context, @org.jetbrains.annotations.Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TikTokController(@NotNull Context context, @org.jetbrains.annotations.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    /**
     * -1 means no pending seek; any value of 0 or more is applied and reset on ACTION_UP or
     * discarded on ACTION_CANCEL.
     */
    public int mSeekPosition = -1;

    @Override
    public void setPlayState(int playState) {
        super.setPlayState(playState);
        // The state is stored after super so isInPlaybackState sees the same value the base class
        // was given.
        this.playState = playState;
    }

    /**
     * 非当前播放，禁止滑动相关的控制
     */
    public final boolean isInPlaybackState() {
        // False while no control wrapper is attached or while playState is any one of the six
        // listed codes.
        return mControlWrapper != null && playState != -1 && playState != 0 && playState != 1 &&
                playState != 2 && playState != 8 && playState != 5;
    }

    @Override
    public final boolean onDown(@NotNull MotionEvent e) {
        // Cleared on every down, so a swipe from an earlier gesture cannot trigger a video switch.
        mIsChangePosition = false;
        // Touches on the screen edge, as judged by PlayerUtils.isEdge, do not start a seek or
        // swipe gesture.
        if (isInPlaybackState() && !PlayerUtils.isEdge(getContext(), e)) {
            mIsStartProgress = true;
            mIsChangePosition = false;
            mIsScrolling = false;
            mDownY = e.getY();
        }
        // Returning true keeps the detector delivering scroll and tap callbacks for this gesture.
        return true;
    }

    @Override
    public final void onShowPress(@NotNull MotionEvent e) {

    }

    @Override
    public final boolean onSingleTapUp(@NotNull MotionEvent e) {
        return false;
    }

    @Override
    public final boolean onScroll(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float distanceX, float distanceY) {
        float x1 = e1.getX();
        float x2 = e2.getX();
        float y1 = e1.getY();
        float y2 = e2.getY();
        float deltaX = x1 - x2;
        if (isInPlaybackState() && !mIsLocked && !PlayerUtils.isEdge(getContext(), e1)) {
            if (mIsStartProgress) {
                // distanceX and distanceY cover only the latest scroll step; a tie counts as
                // horizontal.
                mIsScrolling = Math.abs(distanceX) >= Math.abs(distanceY);
                if (!mIsScrolling && mControlWrapper.isPlaying()) {
                    // 竖向滑动，抬起时切换视频
                    mIsChangePosition = true;
                }
                if (mIsScrolling) {
                    // Each gesture component is told once per horizontal gesture that a slide has
                    // started.
                    for (Map.Entry<IControlComponent, Boolean> entry : mControlComponents.entrySet()) {
                        IControlComponent component = entry.getKey();
                        if (component instanceof IGestureComponent) {
                            ((IGestureComponent) component).onStartSlide();
                        }
                    }
                }
                mIsStartProgress = false;
            }
            if (mIsScrolling) {
                int w = getMeasuredWidth();
                int duration = (int) mControlWrapper.getDuration();
                int currentPosition = (int) mControlWrapper.getCurrentPosition();
                // deltaX is start x minus current x, so a drag to the right is negative and moves
                // forward, and a full-width drag shifts by 120000; with w 1080, a 270 px right
                // drag from 30000 gives 30000 + 0.25 × 120000 = 60000, then clamped to
                // 0..duration.
                int deltaPosition = (int) (currentPosition + (-deltaX / w * 120000));
                if (deltaPosition > duration) deltaPosition = duration;
                if (deltaPosition < 0) deltaPosition = 0;
                //调节预览当前播放进度
                LinkedHashMap<IControlComponent, Boolean> components = mControlComponents;
                for (Map.Entry<IControlComponent, Boolean> entry : components.entrySet()) {
                    IControlComponent component = entry.getKey();
                    if (component instanceof IGestureComponent) {
                        ((IGestureComponent) component).onPositionChange(deltaPosition, currentPosition, duration);
                    }
                }
                // The target is only stored here; the actual seek happens on ACTION_UP.
                mSeekPosition = deltaPosition;
            }
        }
        return true;
    }

    public final void resetProgressComponents() {
        Map components = mControlComponents;
        // Same component loop as in onScroll, but it ends the slide; both ACTION_UP and
        // ACTION_CANCEL call it.
        for (Map.Entry entry : (Set<Map.Entry>) components.entrySet()) {
            IControlComponent component = (IControlComponent) entry.getKey();
            if (component instanceof IGestureComponent) {
                ((IGestureComponent) component).onStopSlide();
            }
        }
    }

    @Override
    public final void onLongPress(@NotNull MotionEvent e) {
        // The listener is optional, so long press does nothing until setTikTokListener has been
        // called.
        if (tikTokListener != null) {
            tikTokListener.onLongPress();
        }
    }

    @Override
    public final boolean onFling(@NotNull MotionEvent e1, @NotNull MotionEvent e2, float sx, float sy) {
        return false;
    }

    @Override
    public final boolean onSingleTapConfirmed(@NotNull MotionEvent e) {
        if (isInPlaybackState()) {
            // Tapping toggles the controls only in a playback state; other taps are consumed
            // without effect.
            if (mControlWrapper.isShowing()) {
                this.mControlWrapper.hide();
            } else {
                this.mControlWrapper.show();
            }
        }

        return true;
    }

    @Override
    public final boolean onDoubleTap(@NotNull MotionEvent event) {
        if (!mIsLocked && isInPlaybackState()) {
            togglePlay();
        }
        return true;
    }

    @Override
    public final boolean onTouch(View v, @NotNull MotionEvent event) {
        // Android calls the view's onTouchEvent only when an OnTouchListener returns false.
        return mGestureDetector.onTouchEvent(event);
    }

    @Override
    public final boolean onTouchEvent(@NotNull MotionEvent event) {
        // UP and CANCEL are handled here only when the detector did not consume the event.
        if (!mGestureDetector.onTouchEvent(event)) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_UP:
                    resetProgressComponents();
                    // Applies the seek stored by onScroll, then restores -1 so a later tap does
                    // not seek again.
                    if (mSeekPosition >= 0) {
                        mControlWrapper.seekTo(mSeekPosition);
                        mSeekPosition = -1;
                    }
                    int screenWidth;
                    Context context;
                    float offset;
                    if (mIsChangePosition) {
                        float mEndY = event.getY();
                        offset = Math.abs(event.getY() - mDownY);
                        context = getContext();
                        // 40 dp converted to pixels and rounded, e.g. density 2.75 gives 110.5,
                        // truncated to 110 px.
                        screenWidth = (int) (40.0F * context.getResources().getDisplayMetrics().density + 0.5F);
                        if (offset >= screenWidth) {
                            // Screen Y grows downward, so a start below the lift point is an
                            // upward swipe and goes to next; a downward swipe goes to last.
                            if (mDownY > mEndY) {
                                if (tikTokListener != null) {
                                    tikTokListener.next();
                                }
                            } else if (tikTokListener != null) {
                                tikTokListener.last();
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_CANCEL:
                    resetProgressComponents();
                    // A cancelled gesture drops the pending seek without seeking.
                    mSeekPosition = -1;
                    break;
            }
        }
        // The event is always passed on to the base class as well.
        return super.onTouchEvent(event);
    }

    @Override
    public final boolean onDoubleTapEvent(@NotNull MotionEvent event) {
        return false;
    }

    @Override
    public final void initView() {
        super.initView();
        this.mTiktokVideoInfoControlView = new TiktokVideoInfoControlView(getContext());
        // Kept in a field so setTikTokListener can hand the listener to this view.
        this.addControlComponent(this.mTiktokVideoInfoControlView);
        this.addControlComponent(new IControlComponent[]{new GestureView(this.getContext())});
        // Since this class also implements OnDoubleTapListener, GestureDetector delivers
        // double-tap and confirmed single-tap callbacks to it as well.
        this.mGestureDetector = new GestureDetector(this.getContext(), this);
        this.setOnTouchListener(this);
    }

    @Override
    public final boolean showNetWarning() {
        return false;
    }

    public final void setTikTokListener(TikTokListener tikTokListener) {
        this.tikTokListener = tikTokListener;
        TiktokVideoInfoControlView infoControlView = this.mTiktokVideoInfoControlView;
        // Relies on initView having created mTiktokVideoInfoControlView.
        infoControlView.setTikTokListener(tikTokListener);
    }

}
