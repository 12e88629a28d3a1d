/*
 * Passes Glide lifecycle events on to a set of targets, calling onStart, onStop or onDestroy on
 * each one. Each loop iterates a snapshot, so targets can be added or removed during the
 * callbacks.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.util.Util;

public final class LifecycleListenerSet
implements LifecycleListener {
    public final Set<Target<?>> lifecycleListeners;

    @Override
    public final void onStart() {
        for (Target target : (ArrayList<Target>) (ArrayList) Util.getSnapshot(this.lifecycleListeners)) {
            target.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target target : (ArrayList<Target>) (ArrayList) Util.getSnapshot(this.lifecycleListeners)) {
            target.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target target : (ArrayList<Target>) (ArrayList) Util.getSnapshot(this.lifecycleListeners)) {
            target.onDestroy();
        }
    }

    public LifecycleListenerSet() {
        // Backed by a WeakHashMap, so targets are held weakly and drop out once nothing else
        // references them.
        this.lifecycleListeners = Collections.newSetFromMap(new WeakHashMap<>());
    }
}
