/*
 * Suspend lambda body that saves the current playback position of a DownloadPlayActivity. On each
 * run, if the player is playing, it reads the player's current position and saves it against the
 * adapter's selected DownloadVideo with savePlayPosition. Any exception is caught and dropped,
 * including an uninitialized binding or adapter or a selection outside the list, so the caller
 * never sees a failure. The body never suspends, so create and invoke simply build a fresh
 * instance and run it straight through.
 */
package unnamed;

import com.obvador.framework.activity.DownloadPlayActivity;
import com.obvador.framework.databinding.ActivityDownloadPlayBinding;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c="com.obvador.framework.activity.DownloadPlayActivity$initTimer$1$1", f="DownloadPlayActivity.kt", l={}, m="invokeSuspend")
public final class DownloadPlayTimerCoroutine
extends SuspendLambda
implements Function2<Object, Object, Object> {
    public final DownloadPlayActivity activity;

    @Override
    public final Object invokeSuspend(Object object) {
        // The suspended marker is never returned, because nothing in the body suspends.
        kotlin.coroutines.intrinsics.CoroutineSingletons state = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when the coroutine is resumed with a failure result.
        kotlin.ResultKt.throwOnFailure(object);
        try {
            ActivityDownloadPlayBinding binding = this.activity.binding;
            // An uninitialized lateinit binding throws here, and the catch below absorbs it.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (binding.detailPlayer.isPlaying()) {
                // The binding is read again from the same field instead of reusing the earlier
                // local.
                ActivityDownloadPlayBinding currentBinding = this.activity.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                long l = currentBinding.detailPlayer.getCurrentPosition();
                Objects.requireNonNull(Timber.Forest);
                DownloadPlayActivity playActivity = this.activity;
                DownloadVideoAdapter adapter = playActivity.mAdapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                List<DownloadVideo> items = adapter.items;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                // selectedPosition indexes the adapter's items; for example selectedPosition 2
                // saves against items.get(2), and an index past the end throws
                // IndexOutOfBoundsException, which the catch swallows.
                playActivity.savePlayPosition(items.get(adapter.selectedPosition), l);
            }
        }
        catch (Exception e) {
            // The error is dropped; the logger is only null-checked, so nothing records it.
            Objects.requireNonNull(Timber.Forest);
        }
        return Unit.INSTANCE;
    }

    public DownloadPlayTimerCoroutine(DownloadPlayActivity downloadPlayActivity, Continuation<? super DownloadPlayTimerCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = downloadPlayActivity;
    }

    @Override
    public final Continuation<Unit> create(Object object, Continuation<?> continuation) {
        // Each launch gets a new instance bound to the same activity.
        return (Continuation<Unit>) (Continuation) new DownloadPlayTimerCoroutine(this.activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the fresh instance's body at once with Unit and returns Unit, since the body
        // completes without suspending.
        DownloadPlayTimerCoroutine coroutine = (DownloadPlayTimerCoroutine) (Object) this.create((kotlinx.coroutines.CoroutineScope) object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
}
