/*
 * Posted runnable that pushes the fragment's sites into its adapter; any kind other than 4 does
 * nothing.
 */
package unnamed;

import java.util.ArrayList;

/** Shows freshly loaded sites on the UI thread; kind 4 is the all-sites list, which also closes its loading dialog. */
public final class RefreshSitesRunnable implements Runnable {
    private final AllMovieSiteFragment fragment;
    private final int kind;

    public RefreshSitesRunnable(AllMovieSiteFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The runnable may run after the fragment was detached, and then its adapter and dialog
        // are left alone.
        if (!fragment.isAdded()) {
            return;
        }
        if (kind == 4) {
            // A copy is passed, so later changes to fragment.sites do not reach the adapter's list
            // directly.
            fragment.mAdapter.setList(new ArrayList<Object>(fragment.sites));
            fragment.hideLoadingDialog();
        }
    }
}
