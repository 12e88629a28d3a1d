/*
 * Passes the grid's load-more callback on to its fragment: each time the adapter asks for more,
 * getData runs with false.
 */
package unnamed;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/** Load-more of SmallVideoListFragment's grid: asks for the next page. */
public final class SmallVideoLoadMoreListener implements OnLoadMoreListener {
    public final SmallVideoListFragment fragment;

    public SmallVideoLoadMoreListener(SmallVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.getData(false);
    }
}
