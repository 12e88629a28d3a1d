/*
 * Coroutine body run when a rewarded ad opens: it hides the fragment's loading dialog and disables
 * the watch-ad button. create builds a fresh instance for the same fragment, and invoke runs it
 * straight through once, since the body never suspends.
 */
package unnamed;

import com.obvador.framework.databinding.FragmentCoinsEarnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.obvador.framework.fragment.CoinsEarnFragment$showWatchAdsAndEarnCoins$1$rewardedAdCallback$1$onRewardedAdOpened$1",
   f = "CoinsEarnFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RewardAdOpenedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoinsEarnFragment fragment;

   public RewardAdOpenedCoroutine(CoinsEarnFragment fragment, Continuation<? super RewardAdOpenedCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new RewardAdOpenedCoroutine(this.fragment, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // Resumed with Unit, so throwOnFailure in invokeSuspend has no failure to throw on this
      // path.
      RewardAdOpenedCoroutine coroutine = (RewardAdOpenedCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      // The dialog being hidden was shown by WatchAdsRewardCoroutine before the ad was loaded.
      this.fragment.hideLoadingDialog();
      ((FragmentCoinsEarnBinding)this.fragment.getBinding()).watchAdBtn.setEnabled(false);
      return Unit.INSTANCE;
   }
}
