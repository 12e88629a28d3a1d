package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

/** Collection helpers of Kotlin's standard library under the callers' names. */
public final class CollectionUtils {
    private CollectionUtils() {
    }

    /** A new ArrayList holding the elements (Kotlin's arrayListOf). */
    public static <T> ArrayList<T> toArrayList(T[] elements) {
        return new ArrayList<>(Arrays.asList(elements));
    }

    /** The same collection, typed as a Collection. */
    public static <T> Collection<T> asCollection(Collection<T> collection) {
        return collection;
    }

    /** A list copy of the elements (Kotlin's toList). */
    public static <T> List<T> toList(Iterable<? extends T> elements) {
        return CollectionsKt.toList(elements);
    }
}
