// Stand-in for Cling's Device (DLNA, served by no registry): a found renderer with its details.
package org.fourthline.cling.model.meta;

/**
 * Keeps only details; Cling's Device also holds identity, type and services.
 */
public abstract class Device<DI, D extends Device, S> {
    private final DeviceDetails details;

    protected Device(DeviceDetails details) {
        this.details = details;
    }

    public DeviceDetails getDetails() {
        return details;
    }
}
