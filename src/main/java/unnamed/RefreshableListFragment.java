/*
 * Abstract Fragment base whose only contract is reload; DEFAULT_ID is a public constant subclasses
 * can share.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Base of list screens that reload their data on swipe-to-refresh. */
public abstract class RefreshableListFragment extends Fragment {
    public static final int DEFAULT_ID = 0;

    /** Loads the data again from the first page. */
    public abstract void reload();
}
