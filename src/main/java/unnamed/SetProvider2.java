/*
 * Each get wraps the set from another provider in a new SetValue. That provider must be a
 * SetProviderFactory, because it is cast to that type.
 */
package unnamed;

import java.util.Set;

public final class SetProvider2 implements ProviderFactory {

    public SetProvider2(ValueProvider valueProvider) {
        this.provider = valueProvider;
    }
    public final ValueProvider provider;

    @Override
    public final Object get() {
        Set object = ((SetProviderFactory) this.provider).get();

        Object obj = new SetValue(object);

        return (SetValue) obj;
    }

}
