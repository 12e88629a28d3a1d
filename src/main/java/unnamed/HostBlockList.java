/*
 * Creates one instance lazily on the first access to shared and reuses it afterwards; patterns is
 * a raw, mutable ArrayList.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

/**
 * The hosts VideoWebClient answers with an empty response: one shared list of host patterns (Regex).
 * Nothing in the app adds a pattern, so no host is blocked.
 */
public final class HostBlockList {
    public static final Lazy shared = LazyKt.lazy((Function0<HostBlockList>) HostBlockList::new);

    public final ArrayList patterns = new ArrayList();
}
