/*
 * Holds one element and answers every set query from it. Size is 1, contains and hashCode use the
 * element's equals and hashCode, and both iterator methods return a SingletonIterator over it.
 */
package unnamed;

import java.util.Iterator;

/**
 * Implementation of {@link java.util.Set} with a single element.
 */

public final class SingleElementSet extends ImmutableSetBase {
    public final transient Object element;

    @Override
    public final String toString() {
        return StringHelper.concat("[", element.toString(), "]");
    }

    @Override
    public final boolean contains(final Object target) {
        // The element must be non-null, because contains, hashCode and toString all call methods
        // on it.
        return element.equals(target);
    }

    @Override
    public final int copyInto(final Object[] dst, final int offset) {
        // Writes the element at offset and returns the next free index, e.g. offset 4 returns 5;
        // dst must have room at offset.
        dst[offset] = element;
        return offset + 1;
    }

    @Override
    public final int hashCode() {
        return element.hashCode();
    }

    @Override
    public final ImmutableListBase toList() {
        return ImmutableListBase.of(element);
    }

    @Override
    public final Iterator iterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final UnmodifiableIteratorBase createIterator() {
        return new SingletonIterator(element);
    }

    @Override
    public final int size() {
        return 1;
    }

    protected boolean isPartial() {
        throw new AbstractMethodError();
    }

    public SingleElementSet(Object object) {
        element = object;
    }

}
