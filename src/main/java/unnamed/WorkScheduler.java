package unnamed;

import android.content.Context;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.Operation;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

/** The WorkManager of the app. */
public final class WorkScheduler {
    public final WorkManager workManager;

    private WorkScheduler(WorkManager workManager) {
        this.workManager = workManager;
    }

    public static WorkScheduler getInstance(Context context) {
        return new WorkScheduler(WorkManager.getInstance(context));
    }

    public Operation enqueue(WorkRequest request) {
        return workManager.enqueue(request);
    }

    public Operation enqueueUniqueWork(String name, ExistingWorkPolicy policy, OneTimeWorkRequest request) {
        return workManager.enqueueUniqueWork(name, policy, request);
    }
}
