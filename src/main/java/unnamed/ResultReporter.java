/*
 * Debug-logs under the tag "splash"; nothing is printed unless a Timber tree is planted.
 */
package unnamed;

import timber.log.Timber;

/** Logs the outcome of the splash config request. */
public final class ResultReporter {
    private ResultReporter() {}

    public static void report(String success, Object detail) {
        Timber.tag("splash").d("result %s: %s", success, detail);
    }
}
