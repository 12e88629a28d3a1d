/*
 * Lets the live player's back button close the whole host activity; this class overrides only the
 * back click of MetaListener.
 */
package unnamed;

import android.app.Activity;
import android.view.View;

/** The player-controller clicks of LiveDetailFragment: back leaves the screen. */
public final class PlayControllerListener implements MetaListener {
    private final LiveDetailFragment fragment;

    public PlayControllerListener(LiveDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onBackClick(View v) {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so back then does nothing.
        if (activity != null) {
            activity.finish();
        }
    }
}
