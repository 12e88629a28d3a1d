/*
 * WorkManager constraint controller for the storage-not-low requirement. It applies only to work
 * specs whose constraints require storage not low, and it reports the matching stop reason.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import androidx.work.impl.constraints.trackers.ConstraintTracker;
import androidx.work.WorkInfo;
import androidx.work.impl.constraints.controllers.ConstraintController;
import androidx.work.impl.model.WorkSpec;

public final class WorkSpecConstraintController extends ConstraintController {
    public WorkSpecConstraintController(ConstraintTracker constraintTracker) {
        super(constraintTracker);
        Intrinsics.checkNotNullParameter(constraintTracker, "tracker");
    }

    @Override
    public final boolean hasConstraint(WorkSpec workSpec) {
        Intrinsics.checkNotNullParameter(workSpec, "workSpec");
        return workSpec.constraints.requiresStorageNotLow();
    }

    @Override
    public final int getReason() {
        return WorkInfo.STOP_REASON_CONSTRAINT_STORAGE_NOT_LOW;
    }

    /**
     * A tracker value of false marks the work as constrained and true lets it run, and a null
     * value would fail unboxing.
     */
    @Override
    public final boolean isConstrained(Object obj) {
        return !((Boolean) obj).booleanValue();
    }
}
