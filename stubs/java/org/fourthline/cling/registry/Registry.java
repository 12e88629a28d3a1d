// Stand-in for Cling's Registry (DLNA, served by no registry): the devices found on the network. Nothing
// ever adds one here, since no discovery runs.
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

    public synchronized void removeAllRemoteDevices() {
        remoteDevices.clear();
    }
}
