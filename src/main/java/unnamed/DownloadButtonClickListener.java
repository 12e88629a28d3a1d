/*
 * Routes one click by target type and kind, checked in this order. A ProfileFragment target logs
 * out, whatever its kind. Then kind 5 restarts DLNA discovery. Then an AgentWebFragment target
 * acts on the clicked button id. A target that matches none of these makes the click do nothing.
 */
package unnamed;

import android.view.View;

/**
 * Kind-switched click handler of option buttons. Kind 4 (AgentWebFragment's option menu): the
 * favourite button toggles the page's bookmark, download lists the media found for download, play and
 * found hand them to the player; each of them and the ad button closes the menu. Kind 5
 * (HdPlayPopup): searches for DLNA devices anew. Kind 3 (ProfileFragment): logs out.
 */
public final class DownloadButtonClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public DownloadButtonClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // The ProfileFragment check comes before the kind check, so a profile target is handled
        // the same way whatever its kind.
        if (target instanceof ProfileFragment) {
            // Kind 3: the profile screen's logout button signs out and closes the screen.
            AppState.instance.logout();
            ((ProfileFragment) target).requireActivity().finish();
            return;
        }
        if (kind == 5) {
            // Kind 5: the cast popup's search button forgets the chosen device and the devices
            // found, and asks the bound UPnP service (if any) to look for every device again.
            DlnaManager manager = DlnaManager.instance;
            manager.selectedDevice = null;
            // The volatile service is read once, so the null check and the calls use the same
            // instance.
            org.fourthline.cling.android.AndroidUpnpService service = manager.upnpService;
            if (service != null) {
                // Clearing the remote devices first makes the search report every renderer as
                // newly found instead of keeping old entries.
                service.get().getRegistry().removeAllRemoteDevices();
                service.get().getControlPoint().search(new org.fourthline.cling.model.message.header.STAllHeader());
            }
            return;
        }
        if (target instanceof AgentWebFragment) {
            AgentWebFragment fragment = (AgentWebFragment) target;
            if (view.getId() == R.id.opFav) {
                fragment.reloadPage();
            } else if (view.getId() == R.id.opDownload) {
                WebMediaActionsKt.showDownloadPopup(fragment);
            } else if (view.getId() == R.id.opPlay || view.getId() == R.id.opFound) {
                WebMediaActionsKt.playFound(fragment);
            }
            // This runs for every button id, including ids with no action above, so any click on
            // an AgentWebFragment target closes the menu.
            fragment.getOptionMenu().setVisibility(View.GONE);
        }
    }
}
