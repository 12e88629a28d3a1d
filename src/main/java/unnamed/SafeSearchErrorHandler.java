package unnamed;

import java.util.Objects;

import timber.log.Timber;

@CoroutineDebugInfo(c = "com.obvador.framework.fragment.douban.DoubanDetailFragment$safeSearchData$1$1", f = "DoubanDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class SafeSearchErrorHandler extends SuspendBlock implements ThreeArgFunction {
                public final long $timestamp;
                public Throwable error;

                @Override
                public final Object invokeSuspend(Object obj) {
                    CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
                    CommonUtils.throwOnFailure(obj);
                    Throwable throwable = this.error;
                    Timber.Forest forest = Timber.Forest;
                    Objects.toString(throwable);
                    Objects.requireNonNull(forest);
                    return UnitValue.INSTANCE;
                }

                public SafeSearchErrorHandler(long j, CoroutineContinuation<? super SafeSearchErrorHandler> continuation) {
                    super(3, (CoroutineContinuation) continuation);
                    this.$timestamp = j;
                }

                @Override
                public final Object invoke(Object obj, Object obj2, Object obj3) {
                    Throwable th = (Throwable) obj2;
                    SafeSearchErrorHandler handler = new SafeSearchErrorHandler(this.$timestamp, (CoroutineContinuation) obj3);
                    handler.error = th;
                    UnitValue unit = UnitValue.INSTANCE;
                    handler.invokeSuspend(unit);
                    return unit;
                }
            }
