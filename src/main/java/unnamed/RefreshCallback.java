/*
 * onRetry switches the status layout to its loading view before calling refresh, so the spinner is
 * up while the reload runs.
 */
package unnamed;

/** Retry on the short-video list's status layout: shows the loading view and reloads page 1. */
public final class RefreshCallback implements RetryListener {
    public final SmallVideoListFragment fragment;

    public RefreshCallback(SmallVideoListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRetry() {
        fragment.statusLayoutManager.showLoadingLayout();
        fragment.refresh();
    }
}
