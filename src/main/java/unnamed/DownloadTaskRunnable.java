/*
 * When run, hands each device of a batch to a CastDeviceListener, as added for kind 0 or as
 * removed otherwise.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import org.fourthline.cling.model.meta.Device;

/** Hands devices to a cast popup's listener: kind 0 found, kind 1 gone. */
public final class DownloadTaskRunnable implements Runnable {
    private final Collection<Device<?, ?, ?>> devices;
    private final CastDeviceListener listener;
    private final int kind;

    public DownloadTaskRunnable(Collection<Device<?, ?, ?>> devices, CastDeviceListener listener, int kind) {
        // Copies the collection so later changes to the caller's set neither alter this batch nor
        // break its iteration when run.
        this.devices = new ArrayList<>(devices);
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        for (Device<?, ?, ?> device : devices) {
            // Any kind other than 0, not only 1, is reported as a removal.
            if (kind == 0) {
                listener.onDeviceAdded(device);
            } else {
                listener.onDeviceRemoved(device);
            }
        }
    }
}
