/*
 * Compiled suspend lambda that scans the activity's sites and shows the matching site's name in
 * binding.sourceTv. create copies the captured activity into a fresh instance bound to a new
 * continuation, and invoke chains create with invokeSuspend, so each launch runs on its own
 * instance.
 */
package unnamed;

import com.obvador.framework.activity.MovieMemberActivity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/** Shows the name of the "my sites" screen's current site on its site chooser (lySource). */
public final class SiteLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MovieMemberActivity activity;

    public SiteLoadCoroutine(MovieMemberActivity activity, Continuation<? super SiteLoadCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SiteLoadCoroutine(activity, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SiteLoadCoroutine) (Continuation) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed resume result is rethrown here, before any view is touched.
        kotlin.ResultKt.throwOnFailure(result);
        for (Object item : activity.sites) {
            MovieSite site = (MovieSite) item;
            // The null check runs before the comparison, so sites without an id are skipped. Every
            // match overwrites the text, so the last match wins, and with no match the text stays
            // as it was.
            if (site.getSiteId() != null && site.getSiteId() == activity.selectedSiteId) {
                activity.binding.sourceTv.setText(site.getName());
            }
        }
        return Unit.INSTANCE;
    }
}
