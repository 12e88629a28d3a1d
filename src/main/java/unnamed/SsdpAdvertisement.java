/*
 * SSDP notification whose NT and USN headers both carry the device's UDN. They are added after the
 * base constructor has set up the rest, which may throw UnknownHostException.
 */
package unnamed;

import java.net.UnknownHostException;

public final class SsdpAdvertisement extends SsdpNotification {
    /**
     * Both headers are built from the same udn, so they always carry the same value.
     */
    public SsdpAdvertisement(LocationInfo host, DeviceInfo device, NotificationKind handler) throws UnknownHostException {
        super(host, device, handler);
        headers.addHeader(SsdpHeader.Type.NT, new UdnHeader(device.identity.udn));
        headers.addHeader(SsdpHeader.Type.USN, new UdnHeader(device.identity.udn));
    }
}
