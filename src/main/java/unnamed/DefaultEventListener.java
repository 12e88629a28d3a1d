/*
 * Implements EventListener by logging each event name and its parameter map at debug level under
 * the tag event.
 */
package unnamed;

import java.util.HashMap;

import timber.log.Timber;

/** Analytics sink that writes every event to the log. */
public final class DefaultEventListener implements EventListener {
    @Override
    public void onEvent(String name, HashMap<String, String> params) {
        // The map is printed through its toString, so an empty map logs as {}.
        Timber.tag("event").d("%s %s", name, params);
    }
}
