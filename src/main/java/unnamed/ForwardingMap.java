/*
 * Abstract Map that forwards each Map call it implements to the map returned by delegate(). clear,
 * put, putAll, remove and values are final, so subclasses cannot intercept them. The other
 * forwarded calls may be overridden to add behaviour.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;

public abstract class ForwardingMap<K, V> extends com.google.common.collect.ForwardingObject implements Map<K, V> {
    /**
     * Called again on every forwarded operation. If it returns a different map later, the
     * following calls act on that new map.
     */
    public abstract Map<K, V> delegate();

    @Override
    public final void clear() {
        delegate().clear();
    }

    @Override
    public boolean containsKey(Object obj) {
        return delegate().containsKey(obj);
    }

    @Override
    public Set<Map.Entry<K, V>> entrySet() {
        return delegate().entrySet();
    }

    @Override
    public V get(Object obj) {
        return delegate().get(obj);
    }

    @Override
    public boolean isEmpty() {
        return delegate().isEmpty();
    }

    @Override
    public Set<K> keySet() {
        return delegate().keySet();
    }

    @Override
    public final V put(K k, V v) {
        return delegate().put(k, v);
    }

    @Override
    public final void putAll(Map<? extends K, ? extends V> map) {
        delegate().putAll(map);
    }

    @Override
    public final V remove(Object obj) {
        return delegate().remove(obj);
    }

    @Override
    public int size() {
        return delegate().size();
    }

    @Override
    public final Collection<V> values() {
        return delegate().values();
    }
}
