/*
 * Runs a coroutine body that checks whether an ad of type YS may be shown on the live detail
 * screen. When it may not, the body hides the fragment's ad card view and then, if the ad manager
 * holds a config, has that config render into the same view. create makes a fresh instance bound
 * to the same fragment, and invoke builds one and runs invokeSuspend at once with Unit. The body
 * never suspends, so one pass returns Unit.
 */
package unnamed;

import com.obvador.framework.databinding.FragmentLiveDetailBinding;

import java.util.Objects;

import timber.log.Timber;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.obvador.framework.fragment.tv.LiveDetailFragment$checkNoAdTime$1", f = "LiveDetailFragment.kt", l = {}, m = "invokeSuspend")
public final class CheckNoAdTimeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final LiveDetailFragment fragment;

    public CheckNoAdTimeCoroutine(final LiveDetailFragment fragment, Continuation<? super CheckNoAdTimeCoroutine> completion) {
        super(2, (Continuation) completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CheckNoAdTimeCoroutine(this.fragment, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CheckNoAdTimeCoroutine coroutine = (CheckNoAdTimeCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception if the value passed in on resumption is a failure result;
        // otherwise the value is ignored.
        kotlin.ResultKt.throwOnFailure(obj);
        boolean showable = AdShowPolicyKt.isAdShowable(AdShowPolicyKt.AdShowType.YS);
        Objects.requireNonNull(Timber.Forest);
        if (!showable) {
            ((FragmentLiveDetailBinding) this.fragment.getBinding()).adCardView.setVisibility(8);
            AdConfig adConfig = AdManager.instance.getAdConfig();
            if (adConfig != null) {
                adConfig.showInto(((FragmentLiveDetailBinding) this.fragment.getBinding()).adCardView);
            }
        }
        return Unit.INSTANCE;
    }
}
