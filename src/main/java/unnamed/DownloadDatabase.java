/*
 * Read-only view of the UPnP registry behind DlnaManager's bound service, reached through a single
 * DeviceDao instance. getAllTasks returns the registry's devices, or an empty list, and
 * getTasksByKey filters that result by friendly name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.model.meta.Device;
import org.fourthline.cling.registry.Registry;

/** The devices the bound UPnP service has found (none while no service is bound). */
public final class DownloadDatabase {
    private final DeviceDao dao = new DeviceDao();

    public DeviceDao taskDao() {
        return dao;
    }

    /** Reads of the device registry. */
    public static final class DeviceDao {
        public Collection<Device<?, ?, ?>> getAllTasks() {
            AndroidUpnpService service = DlnaManager.instance.upnpService;
            if (service == null) {
                // A new empty list on every call, so a caller that adds to it affects no later
                // call.
                return new ArrayList<>();
            }
            Registry registry = service.get().getRegistry();
            // The registry's own collection is returned here without being copied.
            return registry == null ? new ArrayList<>() : registry.getDevices();
        }

        /** The devices whose name contains key. */
        public Collection<Device<?, ?, ?>> getTasksByKey(String key) {
            Collection<Device<?, ?, ?>> found = new ArrayList<>();
            for (Device<?, ?, ?> device : getAllTasks()) {
                String name = device.getDetails() == null ? null : device.getDetails().getFriendlyName();
                // A null key keeps every device. A device with no details or no friendly name
                // never matches a non-null key. The match is case-sensitive: the key tv does not
                // match Living Room TV.
                if (key == null || (name != null && name.contains(key))) {
                    found.add(device);
                }
            }
            return found;
        }
    }
}
