// Stand-in for Cling's AndroidUpnpService (DLNA, served by no registry): the binder of the UPnP service.
package org.fourthline.cling.android;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Lacks Cling's getConfiguration.
 */
public interface AndroidUpnpService {
    UpnpService get();

    Registry getRegistry();

    ControlPoint getControlPoint();
}
