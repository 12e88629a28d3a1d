/*
 * run holds core.managerLock while calling startInitialization, so it never interleaves with other
 * code that synchronizes on the same lock.
 */
package unnamed;

import android.content.Context;

/** Runs the ads SDK start on the secondary executor. */
public final class SecondaryInitTask implements Runnable {
    private final MobileAdsCore core;
    private final Context context;

    public SecondaryInitTask(MobileAdsCore core, Context context) {
        this.core = core;
        this.context = context;
    }

    @Override
    public void run() {
        synchronized (core.managerLock) {
            core.startInitialization(context);
        }
    }
}
