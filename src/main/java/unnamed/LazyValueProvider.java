/*
 * Supplies a value chosen by kind. Kind 0 returns the source's cached ConfigEntry if one exists,
 * otherwise a new ConfigEntry around the provider's string. Any other kind returns a one-element
 * set pairing the provider's LazyEntry with Defaults.DEFAULT.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

public final class LazyValueProvider implements ValueGetter {
    public final int kind;
    public final Object source;
    public final ValueSource provider;

    @Override
    public Object get() {
        switch (kind) {
            case 0:
                // The provider is read before the cache check, so it runs even when the cached
                // entry is returned.
                String value = (String) provider.get();

                // Prefer the entry already held by the source; otherwise wrap the provided value
                ConfigEntry cachedEntry = ((SourceConfig) source).cachedEntry;

                return cachedEntry == null ? new ConfigEntry(value) : cachedEntry;
            default:
                // Every kind other than 0 takes this branch and ignores source.
                LazyEntry serviceConfig = (LazyEntry) provider.get();
                Set entries = Collections.singleton(new ContextEntry(serviceConfig, Defaults.DEFAULT));
                ContextHelper.checkNotEmpty(entries);
                return entries;
        }
    }

    public LazyValueProvider(Object source,
                             ValueSource provider, int kind) {
        this.kind = kind;
        this.source = source;
        this.provider = provider;
    }
}
