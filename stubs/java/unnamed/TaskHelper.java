package unnamed;

/** Stands in for Play's task helpers of the in-app review API. */
public final class TaskHelper {
    private TaskHelper() {
    }

    /** A task already completed with result. */
    public static ReviewTask forResult(Object result) {
        TaskSource<Object> source = new TaskSource<>();
        source.setResult(result);
        return source.getTask();
    }
}
