package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** List builders used by the Java files. */
public final class CollectionUtil {
    private CollectionUtil() {}

    @SafeVarargs
    public static <T> List<T> listOf(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    public static <T> List<T> asList(T[] items) {
        return Arrays.asList(items);
    }

    public static <T> ArrayList<T> newArrayList(T[] items) {
        return new ArrayList<>(Arrays.asList(items));
    }
}
