/*
 * Factory that, on each get(), asks the ServiceHolder provider for its service and wraps it in a
 * new ServiceWrapper.
 */
package unnamed;
import javax.inject.Provider;

public final class ServiceProviderFactory implements Factory {
    public final Provider provider;

    public ServiceProviderFactory(Provider provider) {
        this.provider = provider;
    }

    @Override
    public final Object get() {
        return new ServiceWrapper(((ServiceHolder) this.provider).getService());
    }
}
