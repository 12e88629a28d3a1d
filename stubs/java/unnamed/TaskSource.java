package unnamed;

/** Stands in for Play's task completion source of the in-app review API: completes its task. */
public class TaskSource<T> {
    private final ReviewTask task = new ReviewTask();

    public ReviewTask getTask() {
        return task;
    }

    public void setResult(T result) {
        task.complete(result, null, false);
    }

    public void setException(Exception error) {
        task.complete(null, error, false);
    }
}
