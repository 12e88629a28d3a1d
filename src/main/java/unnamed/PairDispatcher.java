/*
 * Subclasses decide what dispatch does with the two values. Entry just keeps a pair together,
 * unchanged, for later.
 */
package unnamed;

/**
 * Receives a pair of values; an Entry holds one pair waiting to be dispatched.
 */
public abstract class PairDispatcher {
    public abstract void dispatch(Object first, Object second);

    /** One queued pair. */
    public static final class Entry {
        public final Object first;
        public final Object second;

        public Entry(Object first, Object second) {
            this.first = first;
            this.second = second;
        }
    }
}
