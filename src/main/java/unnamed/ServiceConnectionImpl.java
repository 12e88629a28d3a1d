/*
 * Forwards binder connection events to a ServiceHost. Each callback logs the component name, then
 * posts a ConnectedTask carrying the binder, or a DisconnectedTask, to the host's handler, so the
 * host handles both events in order on that handler's thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class ServiceConnectionImpl implements ServiceConnection {
 public final   ServiceHost       owner;

    public ServiceConnectionImpl(ServiceHost owner) {
        this.owner = owner;
    }
    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.owner.logger.debug("ServiceConnectionImpl.onServiceConnected(%s)", name);
        owner.getHandler().post(new ConnectedTask(this, service));
    }
    @Override
    public final void onServiceDisconnected(ComponentName name) {
        owner.logger.debug("ServiceConnectionImpl.onServiceDisconnected(%s)", name);
        owner.getHandler().post(new DisconnectedTask(this));
    }
}
