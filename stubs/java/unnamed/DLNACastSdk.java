package unnamed;

import android.content.Context;

import java.util.Collections;

import org.fourthline.cling.UpnpService;
import org.fourthline.cling.UpnpServiceImpl;
import org.fourthline.cling.android.AndroidUpnpService;
import org.fourthline.cling.controlpoint.ControlPoint;
import org.fourthline.cling.registry.Registry;

/**
 * Stands in for the DLNA cast SDK (a screen-casting library no registry serves): binding the cast
 * service hands DlnaManager a stand-in UPnP service (org.fourthline.cling stand-ins) whose found
 * devices are passed to the cast popups; unbinding drops it. Each bind searches anew.
 */
public final class DLNACastSdk {
    public static final DLNACastSdk instance = new DLNACastSdk();

    private boolean bound;

    public void bindCastService(Context context) {
        if (bound) {
            // A player that never paused still holds the old binding: it is replaced, and the
            // new service searches the network afresh.
            unbindCastService(context);
        }
        bound = true;
        final UpnpService service = new UpnpServiceImpl();
        service.getRegistry().addListener((registry, device) ->
                DownloadManager.Holder.instance.notifyDevices(Collections.singletonList(device), 0));
        DlnaManager.instance.upnpService = new AndroidUpnpService() {
            public UpnpService get() {
                return service;
            }

            public Registry getRegistry() {
                return service.getRegistry();
            }

            public ControlPoint getControlPoint() {
                return service.getControlPoint();
            }
        };
        service.getControlPoint().search();
    }

    public void unbindCastService(Context context) {
        bound = false;
        AndroidUpnpService service = DlnaManager.instance.upnpService;
        DlnaManager.instance.upnpService = null;
        if (service != null) {
            service.get().shutdown();
        }
    }

    public boolean isBound() {
        return bound;
    }
}
