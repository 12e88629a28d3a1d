/*
 * Assembles a new ServiceBundle from seven dependency sources on every get call. Context, store
 * and client come from module methods called on sources cast to their module types, while config,
 * clock, database and name come from get followed by a cast to the expected type. Arguments are
 * resolved in constructor order, and a source of the wrong type fails with ClassCastException only
 * when get runs.
 */
package unnamed;

public final class ServiceFactory3 implements InstanceFactory {

    public final DependencySource contextProvider;
    public final DependencySource configProvider;
    public final DependencySource storeProvider;
    public final DependencySource clientProvider;
    public final DependencySource clockProvider;
    public final DependencySource databaseProvider;
    public final DependencySource nameProvider;

    public ServiceFactory3(DependencySource contextProvider, DependencySource configProvider, DependencySource storeProvider, DependencySource clientProvider, DependencySource clockProvider, DependencySource databaseProvider, DependencySource nameProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.clockProvider = clockProvider;
        this.databaseProvider = databaseProvider;
        this.nameProvider = nameProvider;
    }

    @Override
    public final Object get() {
        return new ServiceBundle(((ContextModule)this.contextProvider).provideContext(), (AppConfig)this.configProvider.get(), ((LocalStoreModule)this.storeProvider).provideStore(), ((ServiceClientModule)this.clientProvider).provideClient(), (TimeSource)this.clockProvider.get(), (LocalDatabase)this.databaseProvider.get(), (String)this.nameProvider.get());
    }
}
