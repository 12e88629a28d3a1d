/*
 * Mirrors device arrivals and departures into the popup's adapter, and both calls do nothing while
 * the popup has no adapter. An add skips a device the list already holds, going by equals, so a
 * repeated announcement leaves one entry. A removal also moves the selected position so that it
 * stays on the same device.
 */
package unnamed;

import com.obvador.framework.widget.HdPlayPopup;

import org.fourthline.cling.model.meta.Device;

/** Keeps a cast popup's device list in step with the devices found and lost. */
public final class CastDeviceListener {
    private final HdPlayPopup popup;

    public CastDeviceListener(HdPlayPopup popup) {
        this.popup = popup;
    }

    public void onDeviceAdded(Device<?, ?, ?> device) {
        HdAdapter adapter = popup.hdAdapter;
        if (adapter != null && !adapter.getData().contains(device)) {
            adapter.addData(device);
        }
    }

    public void onDeviceRemoved(Device<?, ?, ?> device) {
        HdAdapter adapter = popup.hdAdapter;
        if (adapter == null) {
            return;
        }
        // indexOf goes by equals, so only the first matching entry is removed; an unknown device
        // gives -1 and changes nothing.
        int index = adapter.getData().indexOf(device);
        if (index >= 0) {
            adapter.removeAt(index);
            // The selection follows the device it was on, or is cleared when that one left.
            if (adapter.selectedPosition == index) {
                adapter.selectedPosition = -1;
            } else if (adapter.selectedPosition > index) {
                // Only a selection after the removed row shifts down by one. With the selection at
                // 3, removing index 1 leaves it at 2, removing 3 sets it to -1, and removing 5
                // leaves it at 3.
                adapter.selectedPosition--;
            }
        }
    }
}
