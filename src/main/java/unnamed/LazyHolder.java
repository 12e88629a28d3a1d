/*
 * Computes a value on the first getValue call with double-checked locking and returns that same
 * value afterwards.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

/** A value built once, on first getValue(), by its initializer (thread-safe, like Kotlin's lazy). */
public final class LazyHolder {
    private Function0<?> initializer;
    private volatile Object value;
    private volatile boolean initialized;

    public LazyHolder(Function0<?> initializer) {
        this.initializer = initializer;
    }

    public Object getValue() {
        if (!initialized) {
            synchronized (this) {
                if (!initialized) {
                    // If invoke throws, initialized stays false and the initializer is kept, so
                    // the next call tries again.
                    value = initializer.invoke();
                    initialized = true;
                    // initialized is set after value and both are volatile, so a thread that sees
                    // true also sees the value. Dropping the initializer frees whatever it
                    // captured.
                    initializer = null;
                }
            }
        }
        return value;
    }

    public boolean isInitialized() {
        return initialized;
    }
}
