/*
 * A raw HashMap that uses type checks to accept only String keys and Value values on lookups and
 * removals. Each Object-typed method first checks its argument's type and returns false, null or
 * the default for any other type, without querying the map. Otherwise it delegates to a String or
 * Value overload that calls HashMap. The final size and view methods forward to named getters that
 * return HashMap's own results.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class StringKeyedMap extends HashMap {

    @Override
    public final boolean containsKey(final Object key) {
        if (!(key instanceof String)) return false;
        return containsKey((String) key);
    }

    public boolean containsKey(final String key) {
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(final Object value) {
        if (!(value instanceof Value)) return false;
        return containsValue((Value) value);
    }

    public boolean containsValue(final Value value) {
        return super.containsValue(value);
    }

    public final Value get(final Object key) {
        // A non-String key returns null, the same as an absent key or a key mapped to null, so
        // callers cannot tell these cases apart.
        if (!(key instanceof String)) return null;
        return get((String) key);
    }

    public Value get(final String key) {
        return (Value) super.get(key);
    }

    public final Value getOrDefault(final Object key, final Value defaultValue) {
        if (!(key instanceof String)) return defaultValue;
        return getOrDefault((String) key, defaultValue);
    }

    public Value getOrDefault(final String key, final Value defaultValue) {
        return (Value) super.getOrDefault(key, defaultValue);
    }

    @Override
    public final Object getOrDefault(final Object key, final Object defaultValue) {
        if (!(key instanceof String)) return defaultValue;
        // The default is cast to Value only on this path. A non-Value default therefore throws
        // ClassCastException when the key is a String, but is returned unchanged otherwise.
        return getOrDefault((String) key, (Value) defaultValue);
    }

    public final Value remove(final Object key) {
        if (!(key instanceof String)) return null;
        return remove((String) key);
    }

    public Value remove(final String key) {
        return (Value) super.remove(key);
    }

    @Override
    public final boolean remove(final Object key, final Object value) {
        // The entry is removed only if both the key and the value pass their type checks and the
        // key is currently mapped to that value.
        if (!(key instanceof String)) return false;
        if (!(value instanceof Value)) return false;
        return remove((String) key, (Value) value);
    }

    public boolean remove(final String key, final Value value) {
        return super.remove(key, value);
    }

    // Sealed
    @Override
    public final Set<Map.Entry<String, Value>> entrySet() {
        return getEntries();
    }

    public Set<Map.Entry<String, Value>> getEntries() {
        // Returns HashMap's live entry view, so removals through the set also change this map.
        return super.entrySet();
    }

    // Sealed
    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    // Sealed
    @Override
    public final int size() {
        return getSize();
    }

    public int getSize() {
        return super.size();
    }

    // Sealed
    @Override
    public final Collection<Value> values() {
        return getValues();
    }

    public Collection<Value> getValues() {
        return super.values();
    }
}
