/*
 * Stores, for each event name, the time of its last firing in epoch milliseconds under
 * "event_time_" plus the name. Opening is stored under "event_time_open". Parameters and both
 * contexts are ignored, so an event named "open" writes the same key as onOpen.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

/** Analytics sink of the app: keeps the time of the last event of each name in the settings. */
public final class AppEventListener implements EventListener {
    private final Context context;

    public AppEventListener(Context context) {
        this.context = context;
    }

    @Override
    public void onEvent(String name, HashMap<String, String> params) {
        KeyValueStore.INSTANCE.setLongValue("event_time_" + name, System.currentTimeMillis());
    }

    @Override
    public void onOpen(Context context) {
        KeyValueStore.INSTANCE.setLongValue("event_time_open", System.currentTimeMillis());
    }
}
