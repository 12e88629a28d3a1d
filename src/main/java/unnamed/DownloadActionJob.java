/*
 * Suspend lambda for a coroutine builder. invoke makes a fresh copy through create and runs
 * invokeSuspend, a two-state machine held in label. In state 0 it calls deleteTask, and if that
 * suspends it returns COROUTINE_SUSPENDED. The coroutine later resumes into state 1 with
 * deleteTask's result. Both paths then reach the line that hides the fragment's loading dialog.
 */
package unnamed;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The confirmed "clear this download" of the downloading list: deletes the task (and its file) and
 * removes its row, then hides the loading dialog the confirm showed.
 */
public final class DownloadActionJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DownloadItem item;
    public final DownloadingTaskFragment fragment;
    private int label;

    public DownloadActionJob(DownloadItem item, DownloadingTaskFragment fragment, Continuation<?> continuation) {
        super(2, (Continuation) continuation);
        this.item = item;
        this.fragment = fragment;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        if (label == 0) {
            ResultKt.throwOnFailure(result);
            // label is set before the call, so a resume after suspension lands in the state-1
            // branch rather than starting the delete again.
            label = 1;
            Object r = DeleteTaskCoroutineKt.deleteTask(fragment, item, this);
            if (r == suspended) {
                return suspended;
            }
        } else if (label == 1) {
            // A failed delete rethrows here, as it also does when deleteTask throws directly, so
            // hideLoadingDialog is skipped whenever the delete fails.
            ResultKt.throwOnFailure(result);
        } else {
            throw new IllegalStateException("call to 'resume' before 'invoke' with coroutine");
        }
        fragment.hideLoadingDialog();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        // Each run gets its own instance, because label holds state for one run only.
        return (Continuation<Unit>) (Continuation) new DownloadActionJob(item, fragment, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((DownloadActionJob) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
