/*
 * Supplies a SetHolder around the set produced by a source provider, which must be a SetFactory or
 * the cast fails.
 */
package unnamed;

import java.util.Set;
import javax.inject.Provider;

public final class SetProvider implements Provider {
    public final ProviderSource provider;

    public SetProvider(ProviderSource provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        Set set = ((SetFactory) this.provider).get();
        return new SetHolder(set);
    }
}
