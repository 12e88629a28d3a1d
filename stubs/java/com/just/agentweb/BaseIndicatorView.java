// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the base of page-load indicators.
package com.just.agentweb;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class BaseIndicatorView extends FrameLayout {
    public BaseIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void show() {
    }

    public void hide() {
    }

    public void setProgress(int newProgress) {
    }

    public FrameLayout.LayoutParams offerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
