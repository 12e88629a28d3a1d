// Stand-in for Cling's UpnpServiceImpl (DLNA, served by no registry): a registry and a control point whose
// searches find the renderers put on NETWORK (none unless a run puts one there).
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

public class UpnpServiceImpl implements UpnpService {
    /** The renderers that answer a search on this machine's stand-in network. */
    public static final java.util.List<org.fourthline.cling.model.meta.Device<?, ?, ?>> NETWORK =
            new java.util.concurrent.CopyOnWriteArrayList<>();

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
        // Only clears the found devices; Cling's shutdown also stops the registry and the network
        // router.
        registry.removeAllRemoteDevices();
    }
}
