/*
 * Supplies Settings from a source provider, failing through ContextHelper.checkNotNullValue when
 * the source yields null; a value that is not Settings fails the cast.
 */
package unnamed;
import javax.inject.Provider;

public final class ProviderAdapter implements Provider {
    public final ProviderSource provider;

    public ProviderAdapter(ProviderSource provider) {
        this.provider = provider;
    }

    @Override
    public final BaseSettings get() {
        Settings settings = (Settings) provider.get();
        ContextHelper.checkNotNullValue(settings);
        return settings;
    }
}
