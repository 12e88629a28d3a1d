/*
 * Binder interface that reports an enabled flag and accepts a RemoteCallback to register.
 */
package unnamed;

import android.os.IInterface;

public interface CallbackRegistry
extends IInterface {
    public boolean isEnabled();

    public void setCallback(RemoteCallback callback);
}
