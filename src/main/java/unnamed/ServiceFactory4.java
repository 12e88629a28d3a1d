/*
 * Builds a new AppService on every get call by pulling each dependency from its provider. The
 * context, settings and preference providers are cast to concrete factory types and called
 * directly, so the constructor must be given those types in that order or get fails with
 * ClassCastException. The service identity comes from a shared singleton and is checked non-null
 * before use.
 */
package unnamed;

import android.content.Context;
import javax.inject.Provider;

public final class ServiceFactory4 implements Factory {
  public final Provider appProvider;
  public final Provider contextProvider;
  public final Provider settingsProvider;
  public final Provider prefsProvider;
  public final Provider timeSource;
  public final Provider idProvider;
  public final Provider configProvider;
  public final Provider sessionProvider;

  @Override
  public final AppService get() {
    AppInstance app = (AppInstance) appProvider.get ();
    // Calls the factory's own method rather than Provider.get, which ties provider2 to
    // ContextFactory.
    Context context = ((ContextFactory) contextProvider).provideContext ();
    Settings settings = ((SettingsFactory) settingsProvider).provideSettings ();
    Preferences prefs = ((PreferencesFactory) prefsProvider).providePreferences ();
    // Taken from a singleton rather than a constructor argument; checkNotNull fails fast if it is
    // missing.
    ServiceIdentity identity = ServiceIdentities.INSTANCE;
    RuntimeChecks.checkNotNull (identity);
    String id = (String) idProvider.get ();
    Config config = (Config) configProvider.get ();
    Session session = (Session) sessionProvider.get ();
    return new AppService (
        app,
        context,
        settings,
        prefs,
        identity,
        id,
        config,
        session
    );
  }

  /**
   * The seven arguments map to app, context, settings, preferences, id, config and session, in
   * that order.
   */
  public ServiceFactory4 (Provider provider1, Provider provider2, Provider provider3, Provider provider4, Provider provider5, Provider provider6, Provider provider7) {
    appProvider = provider1;
    contextProvider = provider2;
    settingsProvider = provider3;
    prefsProvider = provider4;
    // Fixed default instead of a constructor argument, which is why there are seven parameters for
    // eight fields.
    this.timeSource = Defaults.TIME_SOURCE_PROVIDER;
    idProvider = provider5;
    configProvider = provider6;
    sessionProvider = provider7;
  }
}
