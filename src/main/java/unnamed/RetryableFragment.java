/*
 * Subclasses must implement retry so that their status view's retry action can reload the screen's
 * data.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Base of screens whose error or empty view offers a retry. */
public abstract class RetryableFragment extends Fragment {
    public static final int DEFAULT_ID = 0;

    /** Loads the screen's data again. */
    public abstract void retry();
}
