/*
 * Lifecycle listener that forwards stop, resume, progress and pause events to an optional
 * secondary listener. For stop and progress only, it then also notifies the primary ListenerHost.
 * Start and destroy events are ignored.
 */
package unnamed;

public final class CompositeListener implements LifecycleListener {

    public final ListenerHost primary;
    /**
     * May be null, and each forwarding method checks it before use.
     */
    public final LifecycleListener secondary;

    public CompositeListener(ListenerHost primary, LifecycleListener secondary) {
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public final void onStop() {
        LifecycleListener listener = this.secondary;
        if (listener != null) {
            listener.onStop();
        }
        // Runs after the secondary listener, so the host is told of the stop only once the
        // secondary has handled it.
        this.primary.onListenerStopped();
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onResume() {
        LifecycleListener listener = this.secondary;
        if (listener != null) {
            listener.onResume();
        }
    }

    @Override
    public final void onProgress(int value) {
        LifecycleListener listener = this.secondary;
        if (listener != null) {
            listener.onProgress(value);
        }
        // The host is only told that progress happened; the progress value itself is not passed
        // on.
        this.primary.onListenerProgress();
    }

    @Override
    public final void onPause() {
        LifecycleListener listener = this.secondary;
        if (listener != null) {
            listener.onPause();
        }
    }

    @Override
    public final void onDestroy() {
    }
}
