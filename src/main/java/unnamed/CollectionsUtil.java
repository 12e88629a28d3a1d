/*
 * Gives element counts for sizing: size treats a null collection as empty (0), and sizeOrDefault
 * gives 10 for a null or non-Collection iterable.
 */
package unnamed;

import java.util.Collection;

/** Collection sizes. */
public final class CollectionsUtil {
    private CollectionsUtil() {}

    public static int size(Collection<?> c) {
        return c == null ? 0 : c.size();
    }

    /** The size of a collection, or 10 for any other iterable (a capacity hint). */
    public static int sizeOrDefault(Iterable<?> items) {
        return items instanceof Collection ? ((Collection<?>) items).size() : 10;
    }
}
