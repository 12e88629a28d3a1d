/*
 * A coroutine body written as a SuspendLambda that shows the "have_refreshed" toast and completes
 * with Unit without suspending. MetaInitWorker.scheduleMainLaunch launches it on the main
 * dispatcher. create and invoke each build a new instance tied to the given continuation, which
 * gives every coroutine start its own state.
 */
package com.obvador.framework.worker;

import com.obvador.framework.R;
import unnamed.AppUtilities;
import unnamed.ContextHelper;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

@DebugMetadata(c = "com.obvador.framework.worker.MetaInitWorker$startSelf$1$1", f = "MetaInitWorker.kt", l = {}, m = "invokeSuspend")
public final class StartSelfTask extends SuspendLambda implements Function2<Object, Object, Object> {

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new StartSelfTask((Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // Runs the body at once on a fresh instance with Unit as the resume value and returns
        // Unit, instead of going through create and resumption.
        StartSelfTask task = new StartSelfTask((Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        task.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the coroutine was resumed with a failure, so the toast appears only on a
        // normal start.
        kotlin.ResultKt.throwOnFailure(result);
        AppUtilities.showShortResourceToast(R.string.have_refreshed);
        return Unit.INSTANCE;
    }

    public StartSelfTask(Continuation<? super StartSelfTask> continuation) {
        // The arity passed to SuspendLambda is 2, matching Function2's receiver-and-continuation
        // call shape.
        super(2, (Continuation) continuation);
    }
}
