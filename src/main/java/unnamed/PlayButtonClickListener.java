/*
 * Reads the popup's device and source selections, checks that both point inside their lists, then
 * hands the pair to the popup's mediaSelectListener and dismisses the popup.
 */
package unnamed;

import android.view.View;

import com.obvador.framework.widget.HdPlayPopup;

import org.fourthline.cling.model.meta.Device;

/** The play button of the cast popup: sends the chosen source to the chosen DLNA device and closes the popup. */
public final class PlayButtonClickListener implements View.OnClickListener {
    private final HdPlayPopup popup;
    private final int kind;

    public PlayButtonClickListener(HdPlayPopup popup, int kind) {
        this.popup = popup;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        HdAdapter devices = popup.hdAdapter;
        PlayerSourceAdapter sources = popup.sourceAdapter;
        // No device chosen (a negative selectedPosition) or an index past the list end shows the
        // choose-device toast and keeps the popup open.
        if (devices == null || devices.selectedPosition < 0 || devices.selectedPosition >= devices.getData().size()) {
            AppUtilities.showInfoToast(view.getContext().getString(R.string.dlna_choose_device));
            return;
        }
        // A missing source list or an index past its end returns without a message, leaving the
        // popup open.
        if (sources == null || sources.getSelectedIndex() >= sources.getData().size()) {
            return;
        }
        // The device list holds untyped items, so the chosen one is cast to a cling Device.
        Device<?, ?, ?> device = (Device<?, ?, ?>) devices.getData().get(devices.selectedPosition);
        Media media = sources.getData().get(sources.getSelectedIndex());
        popup.mediaSelectListener.onItemSelected(device, media);
        popup.dismiss();
    }
}
