/*
 * Remote map stub in which every method except the callback accessors throws RemoteException,
 * while a callback can still be stored and read. The exception is raised unchecked through
 * sneakyThrow, because these overrides do not declare it. The callback is read and written under
 * lock and is also volatile.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteStubProxy extends RemoteStub {
    /**
     * Written and read under lock; readers get the value set last, or null if none was ever set.
     */
    public volatile MapCallback callback;
    public final Object lock = new Object();

    @Override // unnamed.RemoteStub
    public final float getMaxZoomLevel() {
        // Writing throw before the call lets the compiler accept the method without a return
        // value, even though sneakyThrow always throws on its own.
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final float getMinZoomLevel() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final float getRotation() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final boolean isAttached() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final boolean isReady() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final boolean isVisible() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final int getMapType() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final void onPause() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final void onStart() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final void onStop() {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final void setTrafficEnabled(boolean z) {
        throw sneakyThrow(new RemoteException());
    }

    @Override // unnamed.RemoteStub
    public final void setCallback(MapCallback mapCallback) {
        synchronized (this.lock) {
            this.callback = mapCallback;
        }
    }

    @Override // unnamed.RemoteStub
    public final MapCallback getCallback() {
        MapCallback mapCallback;
        synchronized (this.lock) {
            mapCallback = this.callback;
        }
        return mapCallback;
    }

    // Throws a checked exception from methods that do not declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is erased, so this cast checks nothing at run time and the original RemoteException
        // propagates unchanged.
        throw (T) thrown;
    }
}
