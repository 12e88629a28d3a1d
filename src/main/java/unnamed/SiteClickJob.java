/*
 * A two-argument suspend lambda whose one step calls SiteListFragment.openSite with the stored
 * position. invoke builds a fresh instance through create, carrying the fragment and position, and
 * runs it at once with Unit. invokeSuspend first rethrows a failed resume result. It then returns
 * Unit, since nothing in it suspends.
 */
package unnamed;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Coroutine started by a tap on a site row: opens the tapped site. */
public final class SiteClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
    private final SiteListFragment fragment;
    private final int position;

    public SiteClickJob(SiteListFragment fragment, int position, Continuation<?> step) {
        super(2, (Continuation) step);
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
        fragment.openSite(position);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> step) {
        return (Continuation<Unit>) (Continuation) new SiteClickJob(fragment, position, step);
    }

    @Override
    public final Object invoke(Object scope, Object step) {
        SiteClickJob job = (SiteClickJob) (Object) create(scope, (Continuation) step);
        return job.invokeSuspend(Unit.INSTANCE);
    }
}
