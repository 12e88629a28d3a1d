/*
 * Two single-thread executors are created when the class loads; each runs its tasks one at a time,
 * in the order they were submitted.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Threads for the ads SDK start-up (stand-in for the SDK's executors). */
public final class AdsExecutors {
    public static final ExecutorService background = Executors.newSingleThreadExecutor();
    public static final ExecutorService secondary = Executors.newSingleThreadExecutor();
}
