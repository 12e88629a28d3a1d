/*
 * A Lazy that is initialized from construction: getValue returns the stored value, which may be
 * null, and isInitialized is always true.
 */
package unnamed;

import java.io.Serializable;

import kotlin.Lazy;

/**
 * A Lazy whose value is already computed (what a lazy value is written as when serialized).
 */
public final class InitializedLazyValue<T> implements Lazy<T>, Serializable {
    private final T value;

    public InitializedLazyValue(T value) {
        this.value = value;
    }

    @Override
    public T getValue() {
        return value;
    }

    @Override
    public boolean isInitialized() {
        return true;
    }

    @Override
    public String toString() {
        // String.valueOf prints "null" for a null value instead of throwing; serializing succeeds
        // only if the value itself is serializable.
        return String.valueOf(value);
    }
}
