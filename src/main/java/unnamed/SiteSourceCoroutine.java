/*
 * Compiled suspend lambda that records siteId as the activity's selected site and replaces its
 * popup items with AppState's source config for that id. create builds a fresh instance carrying
 * the same siteId and activity, and invoke runs create and then invokeSuspend, so every launch
 * starts on a new instance.
 */
package unnamed;

import com.obvador.framework.activity.MovieMemberActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Makes a site the "my sites" screen's current one: its id and the source the app builds for it. */
public final class SiteSourceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long siteId;
    public final MovieMemberActivity activity;

    public SiteSourceCoroutine(long siteId, MovieMemberActivity activity, Continuation<? super SiteSourceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.siteId = siteId;
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SiteSourceCoroutine(siteId, activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SiteSourceCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume is rethrown before the activity is changed; the body has no suspension
        // point, so it finishes in one step.
        kotlin.ResultKt.throwOnFailure(result);
        activity.selectedSiteId = siteId;
        activity.sitePopupItems = AppState.instance.getSourceConfig(siteId);
        return Unit.INSTANCE;
    }
}
