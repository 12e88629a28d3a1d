/*
 * Frame layout that wraps one scrollable child inside a ViewPager2 so the child and the pager do
 * not fight over drags. When the child can scroll along the pager's axis, a finger-down makes the
 * ancestors stop intercepting. Each later move either keeps that block or lifts it, depending on
 * the drag's direction and whether the child can still move that way. The position recorded at
 * touch-down is the only state shared between events. The host never intercepts events itself
 * beyond what FrameLayout does.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager2.widget.ViewPager2;

public final class NestedScrollableHost extends FrameLayout {
    /**
     * Distance in pixels a finger must travel before a move counts as a drag, scaled for the
     * screen density.
     */
    public int touchSlop;
    public float lastTouchX;
    public float lastTouchY;

    public NestedScrollableHost(@NonNull Context context) {
        super(context);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    public NestedScrollableHost(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.touchSlop = ViewConfiguration.get(this.getContext()).getScaledTouchSlop();
    }

    // nearest ViewPager2 among the ancestors, or null
    private ViewPager2 getParentViewPager() {
        ViewParent parent = this.getParent();
        View view = parent instanceof View ? (View) parent : null;
        while (view != null && !(view instanceof ViewPager2)) {
            ViewParent next = view.getParent();
            view = next instanceof View ? (View) next : null;
        }
        return view instanceof ViewPager2 ? (ViewPager2) view : null;
    }

    /**
     * Only the first child is checked for scrollability; any later children are ignored.
     */
    private View getChild() {
        return this.getChildCount() > 0 ? this.getChildAt(0) : null;
    }

    /**
     * A positive delta, a finger moving right or down, asks whether the content can scroll toward
     * its start, direction -1. Orientation 0 is horizontal and 1 is vertical, as in ViewPager2;
     * any other value throws.
     */
    public final boolean canScroll(int orientation, float delta) {
        int direction = -((int)Math.signum(delta));
        switch(orientation) {
            case 0: {
                View child = this.getChild();
                return child != null && child.canScrollHorizontally(direction);
            }
            case 1: {
                View child = this.getChild();
                return child != null && child.canScrollVertically(direction);
            }
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(@NonNull MotionEvent e) {
        ViewPager2 parentViewPager = this.getParentViewPager();
        if (parentViewPager != null) {
            int orientation = parentViewPager.getOrientation();
            // If the child cannot scroll either way along the pager's axis, nothing is blocked and
            // the pager handles the drag as usual.
            if (this.canScroll(orientation, -1.0F) || this.canScroll(orientation, 1.0F)) {
                // On ACTION_DOWN (0) the start point is recorded, and the ancestors are stopped
                // from intercepting until a move decides otherwise.
                if (e.getAction() == 0) {
                    this.lastTouchX = e.getX();
                    this.lastTouchY = e.getY();
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (e.getAction() == 2) {
                    float dx = e.getX() - this.lastTouchX;
                    float dy = e.getY() - this.lastTouchY;
                    boolean horizontal = orientation == 0;
                    // Movement along the pager's axis is halved before the comparison, so a
                    // slanted drag counts as a cross drag more easily. Example on a horizontal
                    // pager: dx 30, dy 20 gives 15 against 20, a cross drag. dx 50, dy 20 gives 25
                    // against 20, a drag along the pager.
                    float scaledDx = Math.abs(dx) * (horizontal ? 0.5F : 1.0F);
                    float scaledDy = Math.abs(dy) * (horizontal ? 1.0F : 0.5F);
                    // Nothing changes until one scaled distance passes the slop, so small jitters
                    // keep the state set at touch-down.
                    if (scaledDx > (float)this.touchSlop || scaledDy > (float)this.touchSlop) {
                        if (horizontal == scaledDy > scaledDx) {
                            // gesture runs across the pager's orientation
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        } else if (this.canScroll(orientation, horizontal ? dx : dy)) {
                            this.getParent().requestDisallowInterceptTouchEvent(true);
                        } else {
                            this.getParent().requestDisallowInterceptTouchEvent(false);
                        }
                    }
                }
            }
        }
        return super.onInterceptTouchEvent(e);
    }
}
