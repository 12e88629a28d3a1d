/*
 * Two fixed pages; any position other than 0 or 1 throws IllegalArgumentException. Page 0 is
 * picked when it is created: MovieHomeFragment while AppState has no watch source ids, otherwise
 * SmallVideoListFragment. Page 1 is always MineFragment.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

/** The two tabs of pending (review) mode: index and me. */
public final class ShortPagerAdapter extends FragmentStateAdapter {
    public ShortPagerAdapter(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public Fragment createFragment(int position) {
        switch (position) {
            case 0:
                if (AppState.instance.getWatchSourceIds().isEmpty()) {
                    return new MovieHomeFragment();
                }
                return new SmallVideoListFragment();
            case 1:
                return new MineFragment();
            default:
                throw new IllegalArgumentException();
        }
    }

    @Override
    public int getItemCount() {
        return 2;
    }
}
