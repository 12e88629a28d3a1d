/*
 * Process-wide singleton whose fields other classes read and write directly. postMedia records the
 * device and the item before sending, so both stay set even when no service is bound.
 */
package unnamed;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;

/**
 * The app's DLNA state: the bound UPnP service (DLNACastSdk binds it while a player shows), the
 * chosen device and the item last posted to it.
 */
public final class DlnaManager {
    public static final DlnaManager instance = new DlnaManager();

    /**
     * Volatile, so a service that one thread binds or clears is seen by readers on other threads.
     */
    public volatile AndroidUpnpService upnpService;
    public volatile Device<?, ?, ?> selectedDevice;
    public volatile DlnaItemFactory.Item postedItem;

    private DlnaManager() {}

    /** Makes the device the chosen one and hands it the item to play. */
    public synchronized void postMedia(Device<?, ?, ?> device, DlnaItemFactory.Item item) {
        selectedDevice = device;
        postedItem = item;
        // Reading the volatile field once into a local means the null check and the call use the
        // same service even if the field is cleared in between.
        AndroidUpnpService service = upnpService;
        if (service != null) {
            // Only url and title are sent to the device; the item id is kept only in postedItem.
            service.getControlPoint().setAVTransportURI(device, item.url, item.title);
        }
    }
}
