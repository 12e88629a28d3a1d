/*
 * A map entry fixed at construction. Key and value go to SimpleImmutableEntry and are also kept in
 * its own final fields, which both getters return. setValue always throws
 * UnsupportedOperationException.
 */
package unnamed;

import java.io.Serializable;

public final class ImmutableEntry<K, V> extends java.util.AbstractMap.SimpleImmutableEntry<K, V> implements Serializable {
    private static final long serialVersionUID = 0;
    public final K key;
    public final V value;

    public ImmutableEntry(K k, V v) {
        super(k, v);
        this.key = k;
        this.value = v;
    }

    @Override
    public final V getValue() {
        return this.value;
    }

    @Override
    public final K getKey() {
        return this.key;
    }

    @Override
    public final V setValue(V v) {
        throw new UnsupportedOperationException();
    }
}
