// Stand-in for Cling's ControlPoint (DLNA, served by no registry): search() sends nothing on a network;
// the renderers of UpnpServiceImpl.NETWORK answer it and enter the registry.
package org.fourthline.cling.controlpoint;

import org.fourthline.cling.model.message.header.UpnpHeader;
import org.fourthline.cling.registry.Registry;

public class ControlPoint {
    private final Registry registry;
    private UpnpHeader lastSearch;

    public ControlPoint(Registry registry) {
        this.registry = registry;
    }

    public Registry getRegistry() {
        return registry;
    }

    public void search() {
        search(new org.fourthline.cling.model.message.header.STAllHeader());
    }

    /**
     * Cling sends an SSDP search and devices enter the registry later, as they answer; here the
     * NETWORK renderers are added at once, on the calling thread.
     */
    public void search(UpnpHeader searchType) {
        lastSearch = searchType;
        for (org.fourthline.cling.model.meta.Device<?, ?, ?> device : org.fourthline.cling.UpnpServiceImpl.NETWORK) {
            registry.addDevice(device);
        }
    }

    /** SetAVTransportURI then Play on the renderer's AVTransport service. */
    public void setAVTransportURI(org.fourthline.cling.model.meta.Device<?, ?, ?> device, String url, String title) {
        if (device instanceof org.fourthline.cling.model.meta.RemoteDevice) {
            ((org.fourthline.cling.model.meta.RemoteDevice) device).play(url, title);
        }
    }

    /** The target of the last search, or null before the first one. */
    public UpnpHeader getLastSearch() {
        return lastSearch;
    }
}
