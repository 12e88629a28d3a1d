/*
 * Tabs service connection that keeps only a weak reference to its holder, so the connection does
 * not keep the holder reachable. On disconnect it clears the holder's session and client, but only
 * if the holder still exists.
 */
package unnamed;

import android.content.ComponentName;

import java.lang.ref.WeakReference;

public final class ServiceConnectionWeakRef
extends TabsServiceConnection {
    public final WeakReference holderRef;

    public ServiceConnectionWeakRef(TabsConnectionHolder holder) {
        this.holderRef = new WeakReference<>(holder);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        TabsConnectionHolder holder = (TabsConnectionHolder) this.holderRef.get();
        if (holder != null) {
            holder.session = null;
            holder.client = null;
        }
    }
}
