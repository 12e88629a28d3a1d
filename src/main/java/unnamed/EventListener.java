/*
 * Declares the analytics sink and two static helpers that pass a call to every listener in
 * ListenerRegistry.listeners, in list order.
 */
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
        // A null list makes the call a no-op.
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

    /**
     * Sends a named event to every registered listener, with the optional label and value as
     * parameters; a failing listener is skipped.
     */
    static void report(String name, String... values) {
        List<EventListener> listeners = ListenerRegistry.listeners;
        if (listeners == null) {
            return;
        }
        // One map is shared by all listeners, so a listener that changes it alters what later ones
        // receive.
        HashMap<String, String> params = new HashMap<>();
        // For example, report("x", "a", "b") sends {label=a, value=b}; a third value is dropped,
        // and no values gives an empty map.
        if (values.length > 0) {
            params.put("label", values[0]);
        }
        if (values.length > 1) {
            params.put("value", values[1]);
        }
        for (EventListener listener : listeners) {
            // Only Exception is caught, so an Error thrown by a listener still propagates and ends
            // the loop.
            try {
                listener.onEvent(name, params);
            } catch (Exception ignored) {
            }
        }
    }
}
