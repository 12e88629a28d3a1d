/*
 * Error handler for the flow built by SafeSearchContinuation: a three-argument suspend lambda that
 * receives a Throwable and completes normally. Each invoke makes a new handler carrying the same
 * $timestamp, stores the throwable in error and runs it at once. invokeSuspend turns the error
 * into a string, null-checks Timber.Forest and returns Unit without rethrowing.
 */
package unnamed;

import java.util.Objects;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

@DebugMetadata(c = "com.obvador.framework.fragment.douban.DoubanDetailFragment$safeSearchData$1$1", f = "DoubanDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class SafeSearchErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
                // Set once at construction and copied into every handler that invoke creates.
                public final long $timestamp;
                public Throwable error;

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    kotlin.ResultKt.throwOnFailure(obj);
                    Throwable throwable = this.error;
                    Timber.Forest forest = Timber.Forest;
                    Objects.toString(throwable);
                    Objects.requireNonNull(forest);
                    return Unit.INSTANCE;
                }

                public SafeSearchErrorHandler(long j, Continuation<? super SafeSearchErrorHandler> continuation) {
                    super(3, (Continuation) continuation);
                    this.$timestamp = j;
                }

                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    // The second argument must be a Throwable or the cast throws; the first
                    // argument is ignored.
                    Throwable th = (Throwable) obj2;
                    SafeSearchErrorHandler handler = new SafeSearchErrorHandler(this.$timestamp, (Continuation) obj3);
                    handler.error = th;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            }
