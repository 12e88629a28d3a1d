/*
 * Factory whose get() builds one of three objects, chosen by the type code passed last to the
 * constructor, from up to three providers. Code 0 makes a ComponentService. Code 1 picks between
 * two provided values. Any other code returns a TaskRunner chosen by a feature flag.
 */
package unnamed;

import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Provider;

public final class ServiceFactory implements Factory {
    public final int type;
    public final Provider first;
    public final Provider second;
    public final Provider third;

    @Override
    public final Object get() {
        switch (this.type) {
            case 0: {
                // Only the first two providers are used here. The executor is created fresh on
                // each call and is checked for null before use.
                ComponentHolder holder = (ComponentHolder) this.first.get();
                ServiceDependency dependency = (ServiceDependency) this.second.get();
                ListeningExecutor executor = ExecutorsHelper.create();
                ContextHelper.checkNotNull(executor);
                return new ComponentService(holder.component, dependency, executor);
            }
            case 1: {
                // The providers are cast to concrete provider types, so they must be those classes
                // or get() throws ClassCastException. All three values are fetched before the
                // choice, and the fallback is returned only when the settings value is null.
                SettingsValue settings = ((SettingsProvider) this.first).getSettings();
                Object obj = ((PrimaryProvider) this.second).get();
                FallbackValue fallback = ((FallbackProvider) this.third).get();
                return settings.getValue() == null ? fallback : obj;
            }
            default: {
                LazyValue primary = Providers.of(this.first);
                LazyValue secondary = Providers.of(this.second);
                ScheduledExecutorService scheduledExecutorService = (ScheduledExecutorService) this.third.get();
                SwitchedFlagKey flag = AppOpenFlags.scheduledRunnerEnabled;
                TaskRunner runner;
                // The flag map's value is unboxed, so the map must hold an entry for this key.
                // Only the branch taken calls get on its wrapped provider.
                if (((Boolean) FlagsHolder.instance.flags.get(flag)).booleanValue()) {
                    runner = new ScheduledTaskRunner((TaskRunner) primary.get(), scheduledExecutorService);
                } else {
                    runner = (TaskRunner) secondary.get();
                }
                ContextHelper.checkNotNull(runner);
                return runner;
            }
        }
    }

    public ServiceFactory(Provider provider, Provider provider2, Provider provider3, int i) {
        this.type = i;
        this.first = provider;
        this.second = provider2;
        this.third = provider3;
    }
}
