/*
 * Holds one task key, set once at construction and returned unchanged by getTaskKey.
 */
package unnamed;

/** A task kept in AppState.taskMap under its key. */
public class AppTask {
    private final String taskKey;

    public AppTask(String taskKey) {
        this.taskKey = taskKey;
    }

    public String getTaskKey() {
        return taskKey;
    }
}
