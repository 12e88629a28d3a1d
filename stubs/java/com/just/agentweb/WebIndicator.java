// Stand-in for AgentWeb (com.just.agentweb, not served by any registry): the default indicator, a thin
// horizontal progress bar shown while a page loads.
package com.just.agentweb;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

public class WebIndicator extends BaseIndicatorView {
    private final ProgressBar bar;
    private final int heightPx;

    public WebIndicator(Context context, int color, int heightDp) {
        super(context, null, 0);
        heightPx = AgentWebUtils.dp2px(context, heightDp);
        bar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        bar.setMax(100);
        if (color != -1) {
            bar.setProgressTintList(ColorStateList.valueOf(color));
        }
        addView(bar, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx));
    }

    @Override
    public void show() {
        setVisibility(View.VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void setProgress(int newProgress) {
        // The bar jumps straight to the new value here, while AgentWeb's indicator animates toward
        // it and fades out when done.
        bar.setProgress(newProgress);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, heightPx);
    }
}
