/*
 * Abstract base that leaves to each subclass how a position is opened; DEFAULT_ID is the constant
 * 0.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Base of site list screens; a tap on a site's inner view opens it through SiteClickJob. */
public abstract class SiteListFragment extends Fragment {
    public static final int DEFAULT_ID = 0;

    /** Opens the site at position; runs in the fragment's lifecycle scope. */
    public abstract void openSite(int position);
}
