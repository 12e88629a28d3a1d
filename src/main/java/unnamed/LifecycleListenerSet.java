package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Fans lifecycle callbacks out to registered targets, held weakly so a registered target does not
 * stay alive only because of this set.
 */
public final class LifecycleListenerSet
implements LifecycleCallbacks {
    public final Set<LifecycleTarget<?>> lifecycleListeners;

    @Override
    public final void onStart() {
        // Iterate a snapshot so targets may unregister during the callback without a concurrent
        // modification.
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) (ArrayList) LoaderUtils.getSnapshot(this.lifecycleListeners)) {
            target.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) (ArrayList) LoaderUtils.getSnapshot(this.lifecycleListeners)) {
            target.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (LifecycleTarget target : (ArrayList<LifecycleTarget>) (ArrayList) LoaderUtils.getSnapshot(this.lifecycleListeners)) {
            target.onDestroy();
        }
    }

    public LifecycleListenerSet() {
        this.lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
