// Stand-in for Cling's UpnpService (org.fourthline.cling, DLNA; served by no registry): the registry and
// control point of a UPnP stack. No network is used, so no device is ever found.
package org.fourthline.cling;

import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Offers only registry, control point and shutdown from Cling's UpnpService.
 */
public interface UpnpService {
    Registry getRegistry();

    ControlPoint getControlPoint();

    void shutdown();
}
