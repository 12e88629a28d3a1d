package com.obvador.framework.widget;

import android.view.View;

/**
 * Click listener that drops repeated clicks on the same view within one second.
 */
public interface NoDoubleClickListener extends View.OnClickListener {
    int UNUSED_INDEX = 0;

    void onNoDoubleClick(View v);

    final class NoDoubleClickDispatcher {
        // Forwards the click only if more than a second has passed since the last one on this view.
        public static void dispatchClick(NoDoubleClickListener listener,
                                         View v) {
            if (v != null) {
                // The last click time is kept in a view tag, so each view is throttled on its own.
                // No tag counts as 0, so the first click always passes.
                Object lastClickTag = v.getTag(2131296497);
                long lastClickTime = lastClickTag != null ? ((Long) lastClickTag).longValue() : 0L;
                long currentTime = System.currentTimeMillis();
                // The time is stored only for accepted clicks, so a burst of clicks counts from
                // the first accepted one.
                if (currentTime - lastClickTime > 1000L) {
                    v.setTag(2131296497, Long.valueOf(currentTime));
                    listener.onNoDoubleClick(v);
                }
            }
        }
    }
}
