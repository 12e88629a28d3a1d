// Stand-in for Cling's UpnpServiceImpl (DLNA, served by no registry): an empty registry and a control point
// whose searches never find a device.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class UpnpServiceImpl implements UpnpService {
    private final Registry registry = new Registry();
    private final ControlPoint controlPoint = new ControlPoint(registry);

    @Override
    public Registry getRegistry() {
        return registry;
    }

    @Override
    public ControlPoint getControlPoint() {
        return controlPoint;
    }

    @Override
    public void shutdown() {
        registry.removeAllRemoteDevices();
    }
}
