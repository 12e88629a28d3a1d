// Stand-in for CoolIndicator (com.coolindicator.sdk, not served by any registry): a horizontal progress bar that
// creeps towards 90% after start() and fills and hides on complete().
package com.coolindicator.sdk;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class CoolIndicator extends ProgressBar {
    private ValueAnimator animator;

    public CoolIndicator(Activity context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, 0, defStyleAttr);
        setMax(100);
    }

    public void start() {
        cancel();
        setVisibility(View.VISIBLE);
        setProgress(0);
        animator = ValueAnimator.ofInt(0, 90);
        animator.setDuration(3000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setProgress((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void complete() {
        cancel();
        setProgress(100);
        setVisibility(View.GONE);
    }

    private void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
