/*
 * Two-argument suspend lambda that turns a long key into a search flow whose errors go to a
 * SafeSearchErrorHandler. create reads the key from its first argument into timestamp on a fresh
 * copy. invokeSuspend then looks up the source config for that key, calls search with the stored
 * query and wraps the resulting flow in CatchingFlow. Unlike the other lambdas here, invoke
 * returns what invokeSuspend returns, the wrapped flow, not Unit.
 */
package unnamed;

import java.util.Objects;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.douban.DoubanDetailFragment$safeSearchData$1", f = "DoubanDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class SafeSearchContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
        public long timestamp;
        public final String query;

        @Override
        public final Object invokeSuspend(Object obj) {
            CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
            kotlin.ResultKt.throwOnFailure(obj);
            final long j2 = this.timestamp;
            Timber.Forest forest = Timber.Forest;
            AppState appState = AppState.instance;
            appState.getSourceName(j2);
            Objects.requireNonNull(forest);
            kotlinx.coroutines.flow.Flow flow = appState.getSourceConfig(j2).search(1, this.query, null);
            // The key is passed on so that the error handler carries the same value.
            return new CatchingFlow(flow, new SafeSearchErrorHandler(j2, null));
        }

        public SafeSearchContinuation(String str, Continuation<? super SafeSearchContinuation> continuation) {
            super(2, (Continuation) continuation);
            this.query = str;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            SafeSearchContinuation search = new SafeSearchContinuation(this.query, (Continuation) continuation);
            // A first argument that is not a Number throws ClassCastException; otherwise the value
            // is narrowed with longValue.
            search.timestamp = ((Number) obj).longValue();
            return (Continuation<Unit>) (Continuation) search;
        }

        @Override
        public final Object invoke(Object obj, Object obj2) {
            return ((SafeSearchContinuation) (Object) create(Long.valueOf(((Number) obj).longValue()), (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }
