/*
 * An abstract base whose subclasses supply refresh; DEFAULT_ID is a compile-time constant, so
 * callers inline the 0.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Base of list screens that reload through swipe-to-refresh. */
public abstract class SwipeListFragment extends Fragment {
    public static final int DEFAULT_ID = 0;

    /** Reloads the list; showLoading says whether the loading view is shown meanwhile. */
    public abstract void refresh(boolean showLoading);
}
