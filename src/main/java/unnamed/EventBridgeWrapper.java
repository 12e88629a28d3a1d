/*
 * Wraps an EventBridge. Listener registration and bare notifications go straight to the delegate,
 * and adding or removing also records each name and handler pair in a local set. The send and
 * dispatch methods go through the Assertions helpers with this wrapper as the sender. Map payloads
 * are converted to JSON first, and the event is dropped with a warning when that fails.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.HashSet;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventBridgeWrapper
implements JsonMessageSender,
EventBridge {
    public final EventBridge delegate;
    /**
     * SimpleEntry equality compares both name and handler, so removal with a freshly built entry
     * matches an earlier added pair, and adding the same pair twice keeps one entry.
     */
    public final HashSet<AbstractMap.SimpleEntry<String, EventHandler>> listeners;

    @Override
    public final void removeEventListener(String name, EventHandler handler) {
        // The delegate is updated first, so if it throws, the local set stays unchanged.
        this.delegate.removeEventListener(name, handler);
        AbstractMap.SimpleEntry<String, EventHandler> simpleEntry = new AbstractMap.SimpleEntry<String, EventHandler>(name, handler);
        this.listeners.remove(simpleEntry);
    }

    @Override
    public final void addEventListener(String name, EventHandler handler) {
        this.delegate.addEventListener(name, handler);
        AbstractMap.SimpleEntry<String, EventHandler> simpleEntry = new AbstractMap.SimpleEntry<String, EventHandler>(name, handler);
        this.listeners.add(simpleEntry);
    }

    @Override
    public final void sendJsonEvent(String name, JSONObject jsonObject) {
        Assertions.sendString(this, name, jsonObject.toString());
    }

    @Override
    public final void sendMapEvent(String name, Map map) {
        JSONObject jsonObject;
        try {
            jsonObject = AdClientContext.instance.jsonUtils.toJson(map);
        }
        catch (JSONException jsonException) {
            // The event is not sent at all when the map cannot be converted.
            AdLogger.warn("Could not convert parameters to JSON.");
            return;
        }
        Assertions.sendJson(this, name, jsonObject);
    }

    public EventBridgeWrapper(EventBridge eventBridge) {
        this.delegate = eventBridge;
        this.listeners = new HashSet<>();
    }

    @Override
    public final void dispatchJsonEvent(String name, JSONObject jsonObject) {
        Assertions.sendJson(this, name, jsonObject);
    }

    @Override
    public final void notifyEvent(String name) {
        this.delegate.notifyEvent(name);
    }

    @Override
    public final void dispatchEvent(String name, String message) {
        Assertions.sendString(this, name, message);
    }
}
