/*
 * Turns a map from keys to providers into a read-only map from keys to provided values. Every
 * provider is called once on each get.
 */
package unnamed;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ImmutableStringMap extends ProviderMapFactory {

    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        MapFactories.wrap(Collections.emptyMap());
    }

    public static MapBuilder of(int expectedSize) {
        MapBuilder builder = new MapBuilder(expectedSize);
        return builder;
    }

    @Override
    public final Map get() {
        int size = providers.size();

        // The LinkedHashMap keeps the providers' iteration order. Its capacity comes from
        // CollectionSizes.capacityFor for the number of providers.
        Map destinationMap = new LinkedHashMap(CollectionSizes.capacityFor(size));

        Set set = providers.entrySet();

        for (Object entry : set) {
            Object provider = ((Map.Entry)entry).getValue();

            // Values are fetched on every get, so each result is a snapshot and shares no entries
            // with earlier results.
            destinationMap.put(((Map.Entry)entry).getKey(), ((ValueProvider)provider).get());
        }
        // The wrapper makes put and remove on the result throw UnsupportedOperationException.
        Map result = Collections.unmodifiableMap(destinationMap);

        return result;
    }

    public ImmutableStringMap(Map map) {
        super(map);
    }
}
