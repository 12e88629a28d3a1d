/*
 * ApiCallback for the device registration call that MineFragment starts.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import timber.log.Timber;

/**
 * Result of the daily device registration from the Mine screen: a success records today
 * (KV device_register_day, yyyy-MM-dd) so it runs once a day, then the refer data is loaded.
 */
public final class DeviceAddCallback extends ApiCallback<Object> {
    public final MineFragment fragment;

    public DeviceAddCallback(MineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object result) {
        // The format uses the default time zone, so the stored day changes at local midnight.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        KeyValueStore.setStringValue("device_register_day", today);
        // The refer data is loaded only after a successful registration.
        fragment.loadReferData();
    }

    @Override
    public final void onFailure(int code, String message) {
        // A failure only logs, and the day key is left unchanged.
        Timber.Forest.d("device add failed %d %s", code, message);
    }
}
