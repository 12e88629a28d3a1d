/*
 * Forwards each pull gesture to SmallVideoListFragment.refresh, the same reload RefreshCallback's
 * retry runs, without touching the status layout.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/** Pull-to-refresh of the short-video list: reloads from page 1. */
public final class RefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    public final SmallVideoListFragment fragment;
    public final int kind;

    public RefreshListener(SmallVideoListFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onRefresh() {
        fragment.refresh();
    }
}
