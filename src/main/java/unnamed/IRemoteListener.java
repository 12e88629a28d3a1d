/*
 * Binder interface whose one method registers a callback together with a request.
 */
package unnamed;

import android.os.IInterface;

public interface IRemoteListener extends IInterface {
    void register(RemoteCallback callback, RemoteRequest request);
}
