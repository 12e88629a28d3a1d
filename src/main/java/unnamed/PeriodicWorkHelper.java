/*
 * enqueue builds a one-hour periodic request for MetaPushWorker with the given constraints and
 * registers it under name.
 */
package unnamed;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.obvador.framework.worker.MetaPushWorker;

import java.util.concurrent.TimeUnit;

/** Schedules the hourly push check (MetaPushWorker) as unique periodic work. */
public final class PeriodicWorkHelper {
    private PeriodicWorkHelper() {}

    public static void enqueue(WorkManager scheduler, String name, PushConstraints constraints) {
        PeriodicWorkRequest request = new PeriodicWorkRequest.Builder(MetaPushWorker.class, 1, TimeUnit.HOURS)
                .setConstraints(constraints.constraints)
                .build();
        // UPDATE keeps any existing work of that name and applies the new request to it, so
        // repeated calls do not pile up copies.
        scheduler.enqueueUniquePeriodicWork(name, ExistingPeriodicWorkPolicy.UPDATE, request);
    }
}
