/*
 * Array of references that grows when written past its end. Reads past the end return null.
 * Growing copies the old array into a new AtomicReferenceArray and publishes it through a volatile
 * field.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReferenceArray;

public final class GrowableAtomicArray<T> {

    private volatile AtomicReferenceArray<T> array;

    public final T get(int index) {
        AtomicReferenceArray<T> current = this.array;
        // An index at or past the current length gives null rather than an exception; a negative
        // index still throws.
        return index < current.length() ? current.get(index) : null;
    }

    public final void set(int index, T value) {
        AtomicReferenceArray<T> current = this.array;

        int len = current.length();
        if (index < len) {
            current.set(index, value);
        } else {
            int capacity = index + 1;

            int newCapacity;
            // The array at least doubles. Length 4 with set(5) needs 6, which is under 8, so it
            // grows to 8. set(20) needs 21, so it grows to 21.
            if (capacity < len * 2) newCapacity = len * 2;
            else newCapacity = capacity;

            AtomicReferenceArray<T> grown = new AtomicReferenceArray<>(newCapacity);

            for (int i = 0; i < len; ++i) grown.set(i, current.get(i));
            grown.set(index, value);
            // The new array is published only after the old elements and the new value are copied
            // in.
            this.array = grown;
        }
    }

    public final int length() {
        return this.array.length();
    }

    /**
     * With capacity 0, doubling gives 0, so the first set grows the array to exactly index + 1.
     */
    public GrowableAtomicArray(int capacity) {
        this.array = new AtomicReferenceArray<>(capacity);
    }
}
