/*
 * Forwards ViewPager2 page selections to its owning MovieHomeFragment, opening the page stored at
 * the selected position.
 */
package unnamed;

import androidx.viewpager2.widget.ViewPager2;

public final class PageSelectionListener extends ViewPager2.OnPageChangeCallback {
    public final MovieHomeFragment owner;

    @Override
    public void onPageSelected(int position) {
        // Any exception, such as one from an out-of-range position, is caught, so none reaches
        // ViewPager2.
        try {
            MovieHomeFragment movieHomeFragment = this.owner;
            movieHomeFragment.openChildPage(1L, movieHomeFragment.pages.get(position));
        } catch (Exception unused) {
            // a failed page switch is ignored
        }
    }

    public PageSelectionListener(MovieHomeFragment movieHomeFragment) {
        this.owner = movieHomeFragment;
    }
}
