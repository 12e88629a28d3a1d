/*
 * One shared ConcurrentHashMap for all threads; as with any ConcurrentHashMap, a null key or value
 * throws NullPointerException.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

/** Stand-in for the ads SDK's flag store: flag key -> value, filled by AppOpenFlags. */
public final class FlagsHolder {
    public static final FlagsHolder instance = new FlagsHolder();

    public final ConcurrentHashMap<Object, Object> flags = new ConcurrentHashMap<>();
}
