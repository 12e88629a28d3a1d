/*
 * Device takes any type arguments, so devices of every Cling service type fit.
 */
package unnamed;

import org.fourthline.cling.model.meta.Device;

/**
 * Choices made in the HD play popup: a media sent to a DLNA device, or a new device search.
 */
public interface MediaSelectListener {
    void onItemSelected(Device<?, ?, ?> device, Media media);

    void startSearch();
}
