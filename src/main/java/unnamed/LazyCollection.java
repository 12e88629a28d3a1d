/*
 * Holds values either still waiting as providers or already resolved. A null resolvedValues means
 * they are not resolved yet; the field is volatile so other threads see the set once it is
 * assigned.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Collection of component values filled lazily: providers wait in pendingProviders until the values
 * are resolved, after which resolvedValues holds the values.
 */
public final class LazyCollection {
    public volatile Set<Object> resolvedValues = null;
    public final Set<ComponentProvider> pendingProviders = new HashSet<>();
}
