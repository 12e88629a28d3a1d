/*
 * fetch submits SignalCollector::collect to the TaskExecutor and returns its pending result; getId
 * reports the constant 54.
 */
package unnamed;

public final class TaskSupplier implements SignalSource {
    public final TaskExecutor dispatcher;

    @Override
    public final int getId() {
        return 54;
    }

    public TaskSupplier(TaskExecutor dispatcher) {
        this.dispatcher = dispatcher;
    }

    @Override
    public final PendingResult fetch() {
        final TaskExecutor dispatcher = this.dispatcher;
        return dispatcher.submit(SignalCollector::collect);
    }
}
