/*
 * Every method has an empty default, so a player screen overrides only the clicks it handles, and
 * a tap on any other button is silently dropped.
 */
package unnamed;

import android.view.View;

/**
 * Listener a player screen hands to MetaStandardVideoController.initComponents: the VOD control
 * clicks plus those of the title bar (back, cast) and the live control bar (refresh, switch).
 */
public interface MetaListener extends MetaControlListener {
    default void onBackClick(View v) {
    }

    default void onCastClick(View v) {
    }

    default void onRefreshClick(View v) {
    }

    default void onSwitchVideoClick(View v) {
    }
}
