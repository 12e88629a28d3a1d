/*
 * Writes one default flag into the shared FlagsHolder map the first time it runs and ignores later
 * calls; the context argument is not used.
 */
package unnamed;

import android.content.Context;

/** Stand-in for the ads SDK's flag keys and their one-time set-up. */
public final class AppOpenFlags {
    /** Whether start-up may leave the calling thread. */
    public static final String bgInitFlag = "init_on_bg_thread";

    private static boolean ready;

    /**
     * synchronized makes testing and setting ready one step, so concurrent first calls still write
     * the flag only once.
     */
    public static synchronized void init(Context context) {
        if (!ready) {
            FlagsHolder.instance.flags.put(bgInitFlag, false);
            ready = true;
        }
    }

    /**
     * Only forwards, so both names share the one-time guard.
     */
    public static void initialize(Context context) {
        init(context);
    }
}
