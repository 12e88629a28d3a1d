/*
 * Suspend-lambda form of a coroutine body that refreshes CoinsEarnFragment after a reward. create
 * builds a fresh instance bound to the same fragment for each launch, and invoke runs that
 * instance's invokeSuspend right away, because the body never suspends. The body refreshes the
 * daily and coin counters, re-enables the watch button only while today's count is below the
 * configured maximum, and then shows the claimed toast.
 */
package unnamed;

import com.obvador.framework.databinding.FragmentCoinsEarnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;

/**
 * Runs on the main thread after the user earned the reward: shows the new counts and offers the button again until today's limit is reached.
 */
public final class RewardGrantedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoinsEarnFragment fragment;

   public RewardGrantedCoroutine(CoinsEarnFragment fragment, Continuation<? super RewardGrantedCoroutine> continuation) {
      // Arity 2 covers the CoroutineScope receiver plus the continuation.
      super(2, (Continuation)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new RewardGrantedCoroutine(this.fragment, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // The result of invokeSuspend is not passed back: invoke always returns Unit.
      RewardGrantedCoroutine coroutine = (RewardGrantedCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // If the coroutine was resumed with a failure, this rethrows it before any view is touched.
      kotlin.ResultKt.throwOnFailure(result);
      FragmentCoinsEarnBinding binding = (FragmentCoinsEarnBinding) this.fragment.getBinding();
      this.fragment.updateDailyCount();
      this.fragment.updateCoinCount();
      // Example: with a daily maximum of 5 and 4 ads watched today, the button stays enabled; at 5
      // it is disabled.
      binding.watchAdBtn.setEnabled(CoinsEarnFragment.todayAdCount() < AppState.instance.getDailyWatchAdMax());
      AppUtilities.showResourceToast(R.string.gift_claimed);
      return Unit.INSTANCE;
   }
}
