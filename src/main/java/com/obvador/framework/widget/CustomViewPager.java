/*
 * ViewPager whose page changes never animate, and whose swiping is turned off while noScroll is
 * set.
 */
package com.obvador.framework.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public final class CustomViewPager extends ViewPager {
    /**
     * Starts true, so a new pager ignores swipes until setNoScroll(false) is called.
     */
    public boolean noScroll = true;

    public CustomViewPager(Context context) {
        super(context);
    }

    public CustomViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final boolean getNoScroll() {
        return this.noScroll;
    }

    public final void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public final void setCurrentItem(int item, boolean smoothScroll) {
        // The smoothScroll argument is ignored, so every page change jumps directly to the page.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        // Returning false while swiping is off leaves the touch to be handled by views higher up.
        return this.noScroll ? false : super.onTouchEvent(ev);
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // Not intercepting while swiping is off lets the page's child views receive every touch.
        return this.noScroll ? false :super.onInterceptTouchEvent(ev);
    }
}
