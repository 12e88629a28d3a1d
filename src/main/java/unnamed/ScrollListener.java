/*
 * On every callback it adds the scroll deltas to the fragment's running scrollDx and scrollDy
 * totals and then sets btnTop's visibility from the vertical total.
 */
package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Tracks how far the short-video list has scrolled; the "top" button shows once past one screen. */
public final class ScrollListener extends RecyclerView.OnScrollListener {
    public final SmallVideoListFragment fragment;

    public ScrollListener(SmallVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        fragment.scrollDx += dx;
        fragment.scrollDy += dy;
        // Example: in a list 1000 px tall, btnTop shows once the downward total passes 1000 and
        // hides again when it falls back to 1000 or less.
        boolean farDown = fragment.scrollDy > recyclerView.getHeight();
        fragment.getBinding().btnTop.setVisibility(farDown ? View.VISIBLE : View.GONE);
    }
}
