/*
 * Injection factory whose caseId chooses what get() builds: 0 gives a WebAdController, 1 gives a
 * ReportManager, and any other value gives a TaskScheduler. Each case reads the providers in its
 * own way, and several providers are cast to concrete provider types. The providers passed in must
 * therefore match the case, or the casts throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.webkit.WebView;

import java.util.concurrent.ScheduledExecutorService;
import javax.inject.Provider;

public final class ProviderFactory3 implements Factory {
    public final int caseId;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;
    public final Provider fifthProvider;

    public ProviderFactory3(Provider provider, Provider provider2, Provider provider3, Provider provider4, Provider provider5, int i) {
        this.caseId = i;
        this.firstProvider = provider;
        this.secondProvider = provider2;
        this.thirdProvider = provider3;
        this.fourthProvider = provider4;
        this.fifthProvider = provider5;
    }

    @Override
    public final Object get() {
        switch (this.caseId) {
            case 0: {
                AdSettings adSettings = ((AdSettingsProvider) this.firstProvider).get();
                Context context = ((ContextProvider) this.secondProvider).getContext();
                EventTracker eventTracker = (EventTracker) this.thirdProvider.get();
                // The web view comes from the module's owner; when the owner has no host, the
                // controller is built with a null WebView.
                WebViewHost webViewHost = ((WebViewModule) this.fourthProvider).owner.webViewHost;
                WebView webView = webViewHost == null ? null : webViewHost.getWebView();
                EventLogger eventLogger = (EventLogger) this.fifthProvider.get();
                return new WebAdController(adSettings, context, eventTracker, webView, eventLogger);
            }
            case 1:
                return new ReportManager(((ContextProvider) this.firstProvider).getContext(), (SettingsRepo) this.secondProvider.get(), (ConfigStore) this.thirdProvider.get(), (PlayerRegistry) this.fourthProvider.get(), (ErrorHandler) this.fifthProvider.get());
            default: {
                ((ProcessGuard) this.firstProvider).initialize();
                TaskQueue taskQueue = (TaskQueue) this.thirdProvider.get();
                ScheduledExecutorService service = (ScheduledExecutorService) this.fourthProvider.get();
                // The background executor comes from a static pool rather than from a provider and
                // is passed to ensureNotNull before use.
                BackgroundExecutor executor = ExecutorPool.background;
                CommonUtils.ensureNotNull(executor);
                return new TaskScheduler(taskQueue, service, executor);
            }
        }
    }
}
