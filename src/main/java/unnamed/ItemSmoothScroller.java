/*
 * LinearSmoothScroller that snaps to the start on both axes. A scroll in either direction ends
 * with the target's leading edge at the list's start edge.
 */
package unnamed;

import android.content.Context;

import androidx.recyclerview.widget.LinearSmoothScroller;

/** Smooth scroller that brings the target item to the start of the list. */
public final class ItemSmoothScroller extends LinearSmoothScroller {
    public ItemSmoothScroller(Context context) {
        super(context);
    }

    @Override
    protected int getHorizontalSnapPreference() {
        return SNAP_TO_START;
    }

    @Override
    protected int getVerticalSnapPreference() {
        return SNAP_TO_START;
    }
}
