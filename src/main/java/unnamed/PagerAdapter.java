/*
 * Supplies the three pages of a ViewPager2 from a FragmentActivity. Each position gets a new
 * fragment, and the first page depends on the shared app state.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class PagerAdapter extends FragmentStateAdapter {
    @Override
    public final Fragment createFragment(final int position) {
        switch (position) {
            case 0:
                // With no watch source ids configured, page 0 shows MovieHomeFragment; otherwise
                // it shows the small-video list.
                if (AppState.instance.getWatchSourceIds().isEmpty()) {
                    return new MovieHomeFragment();
                }
                return new SmallVideoListFragment();
            case 1:
                return new WebNavFragment();
            case 2:
                return new MineFragment();
            default:
                // Only positions 0 to 2 exist, in line with getItemCount.
                throw new IllegalArgumentException();
        }
    }

    public PagerAdapter(final FragmentActivity fm) {
        super(fm);
        Intrinsics.checkNotNullParameter(fm, "fm");
    }

    @Override
    public final int getItemCount() {
        // This count must match the cases in createFragment, or the pager asks for a position that
        // throws.
        return 3;
    }
}
