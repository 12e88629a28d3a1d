/*
 * Builds one of five products, chosen by kind each time get is called. Kind 0 combines a context
 * from primary with a SettingsReader from secondary. Kinds 1 to 3 wrap a source taken from primary
 * together with the shared lightweight executor. Any other kind wraps a TaskSource the same way,
 * as a task. Every call builds a new object.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class ProviderFactory2 implements ValueProvider {
    public final int kind;

    @Override
    public final Object get() {
        switch(this.kind) {
            case 0: {
                // Kind 0 is the only case that uses secondary, and it casts primary itself to
                // ContextProvider instead of calling its get.
                Context applicationContext = ((ContextProvider) primary).getContext();
                SettingsReader sharedPreferencesStreamReaderProvider = (SettingsReader) secondary.get();
                return new ContextSettingsHolder(applicationContext, sharedPreferencesStreamReaderProvider);
            }
            case 1:
                ClientSource clientSource = (ClientSource) primary.get();
                LightweightExecutor lightweightExecutor = SharedExecutors.LIGHTWEIGHT;
                // Throws NullPointerException if SharedExecutors.LIGHTWEIGHT is null, before any
                // wrapper is built.
                Intrinsics.checkNotNull(lightweightExecutor);
                return new ExecutorBoundSource(clientSource, lightweightExecutor);
            case 2:
                RequestSource requestSource = (RequestSource) primary.get();
                LightweightExecutor lightweightExecutor2 = SharedExecutors.LIGHTWEIGHT;
                Intrinsics.checkNotNull(lightweightExecutor2);
                return new ExecutorBoundSource(requestSource, lightweightExecutor2);
            case 3:
                SignalSource signalSource = (SignalSource) primary.get();
                LightweightExecutor lightweightExecutor3 = SharedExecutors.LIGHTWEIGHT;
                Intrinsics.checkNotNull(lightweightExecutor3);
                return new ExecutorBoundSource(signalSource, lightweightExecutor3);
            // Any kind other than 0 to 3, negative values included, lands here.
            default:
                TaskSource taskSource = (TaskSource) primary.get();
                LightweightExecutor lightweightExecutor4 = SharedExecutors.LIGHTWEIGHT;
                Intrinsics.checkNotNull(lightweightExecutor4);
                return new ExecutorBoundTask(taskSource, lightweightExecutor4);
        }
    }
    public final ScopedProvider primary;
    public final ScopedProvider secondary;

    public ProviderFactory2(ScopedProvider primary, ScopedProvider secondary, int kind) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }
}
