/*
 * A ConcurrentHashMap, so threads may add and remove keys at the same time. Null keys and values
 * are rejected.
 */
package unnamed;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Operations still running, by key; an operation's completion removes its key. */
public final class PendingRegistry {
    public static final Map<String, Object> pending = new ConcurrentHashMap<>();

    private PendingRegistry() {
    }
}
