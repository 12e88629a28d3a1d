/*
 * An abstract base whose subclasses supply refresh; Companion's private constructor leaves the
 * static field as its only instance.
 */
package unnamed;

import androidx.fragment.app.Fragment;

/** Base of content screens that reload through swipe-to-refresh. */
public abstract class SwipeContentFragment extends Fragment {
    public static final Companion Companion = new Companion();

    /** Reloads the content; showLoading says whether the loading view is shown meanwhile. */
    public abstract void refresh(boolean showLoading);

    public static final class Companion {
        private Companion() {
        }
    }
}
