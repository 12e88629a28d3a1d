package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.List;

/** An analytics sink: receives named events with their parameters (see ListenerRegistry.listeners). */
public interface EventListener {
    void onEvent(String name, HashMap<String, String> params);

    /** Called once per app open. */
    default void onOpen(Context context) {}

    /** Tells every registered listener that the app was opened; a failing listener is skipped. */
    static void onAppOpen(Context context) {
        List<EventListener> listeners = ListenerRegistry.listeners;
        if (listeners == null) {
            return;
        }
        for (EventListener listener : listeners) {
            try {
                listener.onOpen(context);
            } catch (Exception ignored) {
            }
        }
    }
}
