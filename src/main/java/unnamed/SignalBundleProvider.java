/*
 * Supplies a signal bundle as a future. It returns the cached bundle when caching is enabled and
 * one exists. It returns an empty bundle when no signal config is set, or when caching is off and
 * the one-time request is used or client signals are disabled. Otherwise it fetches on the signal
 * executor.
 */
package unnamed;

import android.os.Bundle;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;

public final class SignalBundleProvider implements SignalProvider {
    public final ListeningExecutorService signalExecutor;
    public final SignalSource signalSource;
    public final ClientSignals clientSignals;
    public final SignalCache signalCache;

    public SignalBundleProvider(ListeningExecutorService signalExecutor, SignalSource signalSource, ClientSignals clientSignals, SignalCache signalCache) {
        this.signalExecutor = signalExecutor;
        this.signalSource = signalSource;
        this.clientSignals = clientSignals;
        this.signalCache = signalCache;
    }

    @Override
    public final ListenableFuture getSignals() {
        SwitchedFlagKey flag = AppOpenFlags.cachedSignalsEnabled;

        // With the flag on and nothing cached, control falls through to a fetch even if a request
        // was made before.
        if ((boolean) FlagsHolder.instance.reader.get(flag) && signalCache.cachedSignals != null) {
            SignalBundle cachedEntry = signalCache.cachedSignals;
            return Futures.immediateFuture(cachedEntry);
        }

        String keyValue = (String) FlagsHolder.instance.reader.get(AppOpenFlags.signalConfig);

        // With the cache flag off, only the first call fetches; after it, requested is true and
        // later calls get an empty bundle.
        if (TextChecks.isEmpty(keyValue) ||
                (!(boolean) FlagsHolder.instance.reader.get(flag) &&
                        (signalCache.requested.get() || !clientSignals.enabled))) {

            return Futures.immediateFuture(new SignalBundle(new Bundle(), 0));
        }

        // Set before submitting, so later calls see the request as taken.
        signalCache.requested.set(true);

        return signalExecutor.submit(new SignalCallable(this, 1));
    }

    @Override
    public final int getVersion() {
        return 1;
    }
}
