package unnamed;

import android.content.Context;

import androidx.work.WorkManager;

/** The WorkManager of the app. */
public final class WorkScheduler {
    public final WorkManager workManager;

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }
}
