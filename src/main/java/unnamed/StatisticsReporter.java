/*
 * Builds a fresh parameter map on each call, then hands that same map to every listener in
 * registry order.
 */
package unnamed;

import java.util.HashMap;
import java.util.List;

/**
 * Sends one day's setup statistics of a category (code 1-4) to the event listeners as
 * "USER_SETUP_<code>", with Key = <device id>-<day> and the name -> "child(num)|..." entries.
 */
public final class StatisticsReporter {
    private StatisticsReporter() {
    }

    public static void report(String code, String day, HashMap<String, String> entries) {
        HashMap<String, String> params = new HashMap<>();
        // The device id and the day are joined by a dash, e.g. id A and day D give A-D.
        params.put("Key", DeviceIdentity.getUniqueDeviceId() + '-' + day);
        params.put("DAY", day);
        // The entries are added last, so an entry named Key or DAY replaces the value set above.
        params.putAll(entries);
        List<EventListener> listeners = ListenerRegistry.listeners;
        if (listeners == null) {
            return;
        }
        for (EventListener listener : listeners) {
            // A throwing listener is skipped, so the remaining listeners still get the event.
            try {
                listener.onEvent("USER_SETUP_" + code, params);
            } catch (Exception ignored) {
            }
        }
    }
}
