/*
 * Reuses the fragment's own smooth scroller and layout manager to scroll back to position 0.
 */
package unnamed;

import android.view.View;

/** The short-video list's "top" button: scrolls smoothly back to the first item. */
public final class TopClickListener implements View.OnClickListener {
    public final SmallVideoListFragment fragment;

    public TopClickListener(SmallVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // The target must be set before each start, because the scroller object is shared.
        fragment.smoothScroller.setTargetPosition(0);
        fragment.layoutManager.startSmoothScroll(fragment.smoothScroller);
    }
}
