/*
 * Closes the fragment's loading dialog and shows the ad-limit toast, wrapped as a Kotlin suspend
 * lambda. create builds a fresh instance that holds the same fragment, invoke runs that new
 * instance's body at once with Unit, and invokeSuspend does the UI work. The body has no
 * suspension point, so it finishes within one call.
 */
package unnamed;

import com.obvador.framework.databinding.FragmentCoinsEarnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * Runs when no rewarded ad can be had: hides loading and says so.
 */
public final class AdNotAvailableCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoinsEarnFragment fragment;

   public AdNotAvailableCoroutine(CoinsEarnFragment fragment, Continuation<? super AdNotAvailableCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new AdNotAvailableCoroutine(this.fragment, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The body runs on a new copy rather than on this instance, and invoke returns Unit whatever
      // the body returned.
      AdNotAvailableCoroutine coroutine = (AdNotAvailableCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // A failed result is rethrown here, before any UI is touched.
      kotlin.ResultKt.throwOnFailure(result);
      this.fragment.hideLoadingDialog();
      AppUtilities.showResourceToast(R.string.ad_limit_reached);
      return Unit.INSTANCE;
   }
}
