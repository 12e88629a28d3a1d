/*
 * Builds the process-wide dependency graph once and runs the startup sequence around it. Feature
 * flags and the version registry are prepared first, then the component is assembled from a
 * context module and a flags module. Next the shared AdServices objects are initialized, the event
 * reporter is started and, when two flags allow it, an offline signals database is started. The
 * abstract getters expose the graph's executors, subcomponents and services; requestAd is the one
 * concrete entry, turning its arguments into RequestParams for dispatchRequest.
 */
package unnamed;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public abstract class AppComponent implements ComponentGraph {
    /**
     * Non-null only after a complete first build; getInstance reads and writes it inside its class
     * lock.
     */
    public static AppComponentImpl instance;

    /**
     * Returns the cached graph when one exists, so context, config and clientVersion only take
     * effect on the first successful call. If any step before the final assignment throws,
     * instance stays null and the next call repeats the whole sequence.
     */
    public static AppComponent getInstance(Context context, ClientConfig config, int clientVersion) {
        // Created on every call but only used when the graph is actually built.
        ComponentFlags flags = new ComponentFlags();
        AppComponent dependencyComponent;
        synchronized (AppComponent.class) {
            dependencyComponent = instance;
            if (dependencyComponent == null) {
                FeatureFlags.initialize(context);
                VersionRegistry versionRegistry = VersionRegistry.get(context);
                VersionInfo versionInfo = versionRegistry.versionFor(clientVersion);
                versionRegistry.setConfig(config);
                ComponentBuilder factory = new ComponentBuilder();
                ContextInfo builder = new ContextInfo();
                builder.versionInfo = versionInfo;
                builder.contextRef = new WeakReference<>(context);
                // Falls back to the given context when it has no application context; the original
                // context is also kept through a weak reference.
                builder.appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
                factory.contextModule = new ContextModule(builder);
                factory.flagsModule = new FlagsModule(flags, 0);
                dependencyComponent = factory.build();
                // These services are initialized in a fixed order after the graph is built, each
                // with the same context.
                AdServices services = AdServices.instance;
                services.settings.initialize(context, versionInfo);
                services.reporter.initialize(context);
                services.deviceInfo.initialize(context);
                services.deviceInfo.preload(context);
                CoroutineHelper.init(context);
                services.storage.initialize(context);
                services.tracker.initialize(context);
                ((EventReporter) ((AppComponentImpl) dependencyComponent).reporterProvider.get()).start();
                StartupTasks.run(context);
                // Offline signals start only when the enable flag reads true and the disable flag
                // reads false.
                if (((Boolean) FlagStore.INSTANCE.reader.read(FeatureFlags.offlineSignalsFlag)).booleanValue() && !((Boolean) FlagStore.INSTANCE.reader.read(FeatureFlags.offlineSignalsDisabledFlag)).booleanValue()) {
                    SignalsDatabaseRunner databaseRunner;
                    OfflineSignalsDatabase offlineSignals = new OfflineSignalsDatabase(context, versionInfo, new NetworkInfoSource(new ConnectivityProbe(context)),
                            databaseRunner = new SignalsDatabaseRunner(new SignalsDbHelper(context), (BackgroundExecutor) ((AppComponentImpl) dependencyComponent).executorProvider.get()),
                            UUID.randomUUID().toString(), (EventLogger) ((AppComponentImpl) dependencyComponent).loggerProvider.get());
                    // The settings value is read once here and handed to the startup task.
                    boolean settingEnabled = ((SettingsSnapshot) services.settings.get()).isEnabled();
                    try {
                        // An exception thrown by execute is logged and does not abort getInstance.
                        databaseRunner.execute(new OfflineSignalsStartup(offlineSignals, settingEnabled));
                    } catch (Exception e) {
                        AdLog.error("Error in offline signals database startup: " + e.getMessage());
                    }
                }
                // Assigned last, so a graph is cached only after every startup step above has
                // returned.
                instance = (AppComponentImpl) dependencyComponent;
            }
        }
        return dependencyComponent;
    }

    public abstract Executor getExecutor();

    public abstract ScheduledExecutorService getScheduledExecutor();

    public abstract ComponentBuilder getComponentFactory();

    public abstract RequestComponent getRequestComponent();

    public abstract LoaderComponent getLoaderComponent();

    public abstract SessionComponent getSessionComponent();

    public abstract SignalComponent getSignalComponent();

    public abstract TaskScheduler getTaskScheduler();

    public abstract CryptoProvider getCryptoProvider();

    public abstract ConfigProvider getConfigProvider();

    public abstract ReportingComponent getReportingComponent();

    /**
     * Packs the request info and the int into RequestParams and leaves the work to the subclass's
     * dispatchRequest.
     */
    public final AdRequestComponent requestAd(AdRequestInfo requestInfo, int i) {
        return dispatchRequest(new RequestParams(requestInfo, i));
    }

    public abstract AdRequestComponent dispatchRequest(RequestParams params);

    public abstract AdCache getAdCache();

    public abstract PreloadComponent getPreloadComponent();

    public abstract QueryComponent getQueryComponent();

    public abstract RenderComponent getRenderComponent();

    public abstract EventLogger getEventLogger();

    public abstract TrackingComponent getTrackingComponent();
}
