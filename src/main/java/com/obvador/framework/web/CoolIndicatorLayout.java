/*
 * Page-loading indicator for an AgentWeb page. It shows a CoolIndicator bar that runs its own
 * progress animation between show() and hide(). The bar is built in the constructor with a custom
 * progress drawable and added full-width at a height of 3dp.
 */
package com.obvador.framework.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.coolindicator.sdk.CoolIndicator;
import com.obvador.framework.R;
import com.just.agentweb.AgentWebUtils;
import com.just.agentweb.BaseIndicatorView;

public class CoolIndicatorLayout extends BaseIndicatorView {

    public CoolIndicator indicator = null;

    public CoolIndicatorLayout(Context context) {
        this(context, null);
    }

    public CoolIndicatorLayout(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public CoolIndicatorLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The context must be an Activity. Any other context makes this cast throw
        // ClassCastException.
        Activity activity = (Activity) context;
        indicator = new CoolIndicator(activity, null, android.R.style.Widget_Material_ProgressBar_Horizontal);
        Drawable progressDrawable = context.getResources().getDrawable(R.drawable.layer_progressbar_color, context.getTheme());
        indicator.setProgressDrawable(progressDrawable);
        // The bar is added with the same layout params this class offers to its host, so it is as
        // wide as the parent and 3dp high.
        addView(indicator, offerLayoutParams());
    }

    @Override
    public final FrameLayout.LayoutParams offerLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                AgentWebUtils.dp2px(getContext(), 3));
    }

    @Override
    public void setProgress(int newProgress) {
    }

    @Override
    public final void show() {
        setVisibility(View.VISIBLE);
        // The layout is made visible before the bar starts, so the animation is seen from its
        // first frame.
        indicator.start();
    }

    @Override
    public final void hide() {
        // Hiding only tells the bar to finish. This method does not change the layout's own
        // visibility.
        indicator.complete();
    }
}
