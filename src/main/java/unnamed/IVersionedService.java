/*
 * Binder interface that exposes a controller handle and an integer version, where each call may
 * fail with RemoteException.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface IVersionedService
extends IInterface {
    public ObjectHandle getController() throws RemoteException;

    public int getVersion() throws RemoteException;
}
