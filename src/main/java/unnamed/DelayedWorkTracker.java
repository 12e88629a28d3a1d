/*
 * Keeps a WorkManager Scheduler and a Clock together with a map for pending delayed work, which
 * starts empty; the class has only its constructor and a logging tag.
 */
package unnamed;

import androidx.work.Clock;
import androidx.work.Logger;
import androidx.work.impl.Scheduler;

import java.util.HashMap;

public final class DelayedWorkTracker {

    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker" );

    public final Scheduler workStore;
    public final Clock clock;

    public final HashMap pending;

    public DelayedWorkTracker(Scheduler workStore,
                              Clock clock) {
        this.workStore = workStore;
        this.clock = clock;
        pending = new HashMap();
    }
}
