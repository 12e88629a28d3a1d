/*
 * Calls the core's startInitialization while holding its managerLock, so this start never overlaps
 * other code synchronized on that same lock.
 */
package unnamed;

import android.content.Context;

/** Runs the ads SDK start on the background executor. */
public final class BackgroundInitTask implements Runnable {
    private final MobileAdsCore core;
    private final Context context;

    public BackgroundInitTask(MobileAdsCore core, Context context) {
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
