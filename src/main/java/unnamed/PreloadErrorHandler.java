/*
 * Three-argument suspend lambda that takes a Throwable as its second argument and finishes without
 * suspending. invoke builds a fresh handler for each call, stores the throwable in error and runs
 * it. invokeSuspend only null-checks Timber.Forest and returns Unit, so the stored error is not
 * rethrown.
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

@DebugMetadata(c = "com.obvador.framework.fragment.MovieDetailFragment$preloadNextMedia$1", f = "MovieDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class PreloadErrorHandler extends SuspendLambda implements Function3<Object, Object, Object, Object> {
                public Throwable error;

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                    // A failed resume value is rethrown here.
                    kotlin.ResultKt.throwOnFailure(obj);
                    Objects.requireNonNull(Timber.Forest);
                    return Unit.INSTANCE;
                }

                public PreloadErrorHandler(Continuation<? super PreloadErrorHandler> continuation) {
                    super(3, (Continuation) continuation);
                }

                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    // The first argument is ignored, and a second argument that is not a Throwable
                    // throws ClassCastException. The third argument becomes the new handler's
                    // continuation.
                    Throwable th = (Throwable) obj2;
                    PreloadErrorHandler handler = new PreloadErrorHandler((Continuation) obj3);
                    handler.error = th;
                    Unit unit = Unit.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            }
