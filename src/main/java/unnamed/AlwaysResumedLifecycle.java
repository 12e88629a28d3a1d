/*
 * Gives a Lifecycle that reports RESUMED at all times, shared through one instance and an owner
 * that returns it. Adding an observer runs it through create, start and resume on the caller's
 * thread. Removing one does nothing, so observers get no later callbacks.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;

// A lifecycle that is always resumed: observers are created, started and resumed at once.
public final class AlwaysResumedLifecycle extends Lifecycle {
    public static final AlwaysResumedLifecycle INSTANCE = new AlwaysResumedLifecycle();
    /**
     * Owner passed to each observer callback; it returns INSTANCE, so a lifecycle query made
     * through it also sees RESUMED.
     */
    public static final LifecycleOwner lifecycleArgs = () -> INSTANCE;

    @Override
    public final void addObserver(LifecycleObserver observer) {
        // Only DefaultLifecycleObserver has the per-event methods called below, so any other
        // observer type is rejected with IllegalArgumentException.
        if (!(observer instanceof DefaultLifecycleObserver)) {
            String s = observer + " must implement androidx.lifecycle.DefaultLifecycleObserver.";
            throw new IllegalArgumentException(s.toString());
        }
        DefaultLifecycleObserver defaultObserver = (DefaultLifecycleObserver) observer;
        LifecycleOwner owner = lifecycleArgs;
        defaultObserver.onCreate(owner);
        defaultObserver.onStart(owner);
        defaultObserver.onResume(owner);
    }

    @Override
    public final Lifecycle.State getCurrentState() {
        return Lifecycle.State.RESUMED;
    }

    @Override
    public final void removeObserver(LifecycleObserver observer) {
    }

    @Override
    public final String toString() {
        return "coil.request.GlobalLifecycle";
    }
}
