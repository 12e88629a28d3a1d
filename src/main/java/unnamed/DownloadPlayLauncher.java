/*
 * Callback with no arguments that starts a DownloadPlayTimerCoroutine for the captured activity in
 * its lifecycle scope, then returns Unit.
 */
package unnamed;

import com.obvador.framework.activity.DownloadPlayActivity;

import java.util.Objects;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DownloadPlayLauncher extends Lambda implements Function0 {
    public final DownloadPlayActivity activity;

    @Override
    public final Object invoke() {
        Objects.requireNonNull(Timber.Forest);
        // Each invoke creates and launches a new coroutine, so calling it twice starts two.
        CoroutineHelper.launch(CoroutineHelper.lifecycleScope(this.activity), null, new DownloadPlayTimerCoroutine(this.activity, null), 3);
        return Unit.INSTANCE;
    }

    public DownloadPlayLauncher(DownloadPlayActivity downloadPlayActivity) {
        super(0);
        this.activity = downloadPlayActivity;
    }
}
