/*
 * Async function with two modes, chosen by the int passed to the constructor. Mode 0 ignores its
 * input and completes with the stored string. Any other mode treats the stored value as a
 * SignalConfig and the input as a SignalRequest. It runs either the signal call or a forced-local
 * path, recovers from failures with fallbacks, and maps the result with SignalMapper on the
 * config's executor.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.ExecutionException;
import com.google.common.util.concurrent.ListenableFuture;

public final class SignalTransform implements AsyncFunction {
    public final int mode;
    public final Object value;

    @Override
    public final ListenableFuture apply(Object obj) {
        switch (this.mode) {
            case 0: {
                String str = (String) this.value;
                Throwable th = (Throwable) obj;
                return Futures.immediateFuture(str);
            }
            default: {
                SignalConfig signalConfig = (SignalConfig) this.value;
                SignalRequest signalRequest = (SignalRequest) obj;
                // A null config fails here with NullPointerException before any work starts.
                Objects.requireNonNull(signalConfig);
                String str2 = signalRequest.adType;
                AdsFlags adsFlags = AdsServices.instance.flags;
                ListenableFuture immediateFuture;
                // A forced-local ad type skips the call and starts from a future that holds an
                // AdsSignalException, so the AdsSignalException handler below deals with it.
                if (AdsFlags.isForceLocal(str2)) {
                    AdsSignalException adsSignalException = new AdsSignalException("Ads signal service force local");
                    immediateFuture = new ImmediateFuture(adsSignalException);
                } else {
                    ListenableFuture submit = Futures.submit(new SignalCall(signalConfig, signalRequest, 5), signalConfig.backgroundExecutor);
                    Class<ExecutionException> cls = ExecutionException.class;
                    ListeningExecutor executor = signalConfig.executor;
                    // SignalCall runs on the background executor, and an ExecutionException from
                    // it is handed to SignalFallback.
                    immediateFuture = Futures.catching(submit, cls, SignalFallback.INSTANCE, executor);
                }
                ListeningExecutor executor2 = signalConfig.executor;
                ListenableFuture catching = Futures.catching(FuturesHelper.nonCancellable(immediateFuture), AdsSignalException.class, LocalSignalFallback.INSTANCE, executor2);
                ListeningExecutor executor3 = signalConfig.executor;
                return Futures.transform(catching, SignalMapper.INSTANCE, executor3);
            }
        }
    }

    public SignalTransform(Object obj, int i) {
        this.mode = i;
        this.value = obj;
    }
}
