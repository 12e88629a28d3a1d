package com.obvador.framework.widget;

import android.view.View;
import com.obvador.framework.R;

/**
 * Click listener that drops repeated clicks on the same view within one second.
 */
public interface NoDoubleClickListener extends View.OnClickListener {
    int UNUSED_INDEX = 0;

    void onNoDoubleClick(View v);

    /** Kotlin implementers get this body (DefaultImpls.onClick): the throttled click. */
    @Override
    default void onClick(View v) {
        NoDoubleClickDispatcher.dispatchClick(this, v);
    }

    final class NoDoubleClickDispatcher {
        // Forwards the click only if more than a second has passed since the last one on this view.
        public static void dispatchClick(NoDoubleClickListener listener,
                                         View v) {
            if (v != null) {
                // The last click time is kept in a view tag, so each view is throttled on its own.
                // No tag counts as 0, so the first click always passes.
                Object lastClickTag = v.getTag(R.id.click_time);
                long lastClickTime = lastClickTag != null ? ((Long) lastClickTag).longValue() : 0L;
                long currentTime = System.currentTimeMillis();
                // The time is stored only for accepted clicks, so a burst of clicks counts from
                // the first accepted one.
                if (currentTime - lastClickTime > 1000L) {
                    v.setTag(R.id.click_time, Long.valueOf(currentTime));
                    listener.onNoDoubleClick(v);
                }
            }
        }
    }

    /** The name Kotlin gives an interface's default bodies; same as NoDoubleClickDispatcher. */
    final class DefaultImpls {
        public static void onClick(NoDoubleClickListener listener, View v) {
            NoDoubleClickDispatcher.dispatchClick(listener, v);
        }
    }
}
