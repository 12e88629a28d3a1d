package unnamed;

import java.util.Objects;

public final class RunnableTask extends TaskFuture implements Runnable {
    public final Runnable task;

    @Override
    public final String describe() {
        return StringConcat.concat("task=[", task.toString(), "]");
    }

    /**
     * Records the failure on this future, then rethrows so the caller's thread still sees it.
     */
    @Override
    public final void run() {
        try {
            task.run();
        } catch (RuntimeException | Error e) {
            setFailure(e);
            throw e;
        }
    }

    public RunnableTask(Runnable task) {
        Objects.requireNonNull(task);
        this.task = task;
    }
}
