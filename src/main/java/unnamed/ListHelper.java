/*
 * Two static helpers: one copies an iterable into a list while refusing nulls, the other returns
 * an empty list after an assert-level log.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import timber.log.Timber;

/** Small list helpers. */
public final class ListHelper {
    private ListHelper() {
    }

    /** Appends every value to list; a null value is refused with a NullPointerException. */
    public static <T> void addAll(Iterable<T> values, List<? super T> list) {
        for (T value : values) {
            if (value == null) {
                // Values before the null are already added when this throws, so the list can be
                // left partly filled.
                throw new NullPointerException("Element must not be null");
            }
            list.add(value);
        }
    }

    /** Logs through the given forest and returns a new empty list. */
    public static <T> List<T> createAfterLog(Timber.Forest forest) {
        // Logs at assert level with an empty message.
        forest.wtf("");
        return new ArrayList<>();
    }
}
