/*
 * Shared ValueProvider that reads from a DefaultProvidedValue, wrapped in an InstanceProvider and
 * then passed through ProviderUtils.memoize. Each get() on INSTANCE goes through that one memoized
 * provider.
 */
package unnamed;

public final class ProviderHolder implements ValueProvider {

    public static final ProviderHolder INSTANCE = new ProviderHolder();

    public final ValueProvider provider;

    public ProviderHolder() {
        this.provider = ProviderUtils.memoize(new InstanceProvider(new DefaultProvidedValue()));
    }

    @Override
    public final ProvidedValue get() {
        return (ProvidedValue) this.provider.get();
    }
}
