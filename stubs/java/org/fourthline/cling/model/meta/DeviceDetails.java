// Stand-in for Cling's DeviceDetails (DLNA, served by no registry): the name a device shows.
package org.fourthline.cling.model.meta;

/**
 * Holds only the friendly name, unlike Cling's fuller details.
 */
public class DeviceDetails {
    private final String friendlyName;

    public DeviceDetails(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
