/*
 * Collects the VOD control layer's button callbacks, each receiving the clicked View; MetaListener
 * extends it with the title-bar and live-bar clicks, so one object can serve both.
 */
package unnamed;

import android.view.View;

/** Clicks on the buttons of the VOD control layer (MetaVodControlView); each does nothing unless overridden. */
public interface MetaControlListener {
    default void onMenuClick(View v) {
    }

    default void onLookVrClick(View v) {
    }

    default void onShareClick(View v) {
    }

    default void onMoreClick(View v) {
    }

    default void onPrevClick(View v) {
    }

    default void onNextClick(View v) {
    }

    default void onUnlockClick(View v) {
    }
}
