/*
 * Builds a CompositeService from four injected providers and one shared resource. Every get call
 * resolves each dependency again and creates a new service.
 */
package unnamed;

public final class ServiceFactory2 implements InstanceFactory {
  public final InstanceProvider sessionProvider;
  public final InstanceProvider dataProvider;
  public final InstanceProvider clockProvider;
  public final InstanceProvider fileProvider;

  @Override
  public final Object get() {
    Session session = (Session)this.sessionProvider.get();
    SharedResource shared = SharedResources.instance;
    // The shared resource is checked before any other provider is resolved, so a failed check
    // stops the build early.
    ProvisionChecks.checkProvided(shared);
    // This provider is cast to DataSourceFactory and used through that type's get.
    DataSource data = ((DataSourceFactory)this.dataProvider).get();
    Clock clock = (Clock)this.clockProvider.get();
    FileStore file = (FileStore)this.fileProvider.get();
    return new CompositeService(session, shared, data, clock, file);
  }

  public ServiceFactory2(InstanceProvider sessionProvider, InstanceProvider dataProvider, InstanceProvider clockProvider, InstanceProvider fileProvider) {
    this.sessionProvider = sessionProvider;
    this.dataProvider = dataProvider;
    this.clockProvider = clockProvider;
    this.fileProvider = fileProvider;
  }
}
