/*
 * One no-argument callback; SearchRetryListener, for example, implements it by searching page 1 of
 * its keyword again.
 */
package unnamed;

/**
 * Called when the user taps retry on a list's error or empty status view.
 */
public interface RetryListener {
    void onRetry();
}
