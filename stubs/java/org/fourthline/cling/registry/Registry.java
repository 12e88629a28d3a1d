// Stand-in for Cling's Registry (DLNA, served by no registry): the devices found on the network; a
// search of the stand-in control point adds the renderers of UpnpServiceImpl.NETWORK and tells listeners.
package org.fourthline.cling.registry;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.fourthline.cling.model.meta.Device;

public class Registry {
    private final List<Device<?, ?, ?>> remoteDevices = new ArrayList<>();

    public synchronized Collection<Device<?, ?, ?>> getDevices() {
        return new ArrayList<>(remoteDevices);
    }

    /** Cling's RegistryListener, reduced to the one event the app follows. */
    public interface Listener {
        void remoteDeviceAdded(Registry registry, Device<?, ?, ?> device);
    }

    private final List<Listener> listeners = new ArrayList<>();

    public synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    /**
     * Adds the device and tells listeners on the caller's thread, and a device already present (by
     * equals) is skipped; Cling's registry calls its listeners through an executor.
     */
    public void addDevice(Device<?, ?, ?> device) {
        List<Listener> copy;
        synchronized (this) {
            if (remoteDevices.contains(device)) {
                return;
            }
            remoteDevices.add(device);
            copy = new ArrayList<>(listeners);
        }
        for (Listener listener : copy) {
            listener.remoteDeviceAdded(this, device);
        }
    }

    public synchronized void removeAllRemoteDevices() {
        remoteDevices.clear();
    }
}
