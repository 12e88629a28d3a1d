// Stand-in for Cling's ControlPoint (DLNA, served by no registry): search() sends nothing and no device
// answers, so the registry stays empty.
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

    public void search(UpnpHeader searchType) {
        lastSearch = searchType;
    }

    /** The target of the last search, or null before the first one. */
    public UpnpHeader getLastSearch() {
        return lastSearch;
    }
}
