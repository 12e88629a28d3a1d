/*
 * Coroutine body run when a rewarded ad fails to show: it hides the fragment's loading dialog,
 * shows a toast and records the failure text in ErrorLog. When the message contains "Frequency cap
 * reached", the toast shows the ad_limit_reached string instead; any other message is shown as is.
 * The body never suspends, so invoke runs it to completion in a single call.
 */
package unnamed;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
   c = "com.obvador.framework.fragment.CoinsEarnFragment$showWatchAdsAndEarnCoins$1$rewardedAdCallback$1$onRewardedAdFailedToShow$1",
   f = "CoinsEarnFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RewardAdFailedToShowCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
   public final CoinsEarnFragment fragment;
   public final String message;

   public RewardAdFailedToShowCoroutine(CoinsEarnFragment fragment, String message, Continuation<? super RewardAdFailedToShowCoroutine> continuation) {
      super(2, (Continuation)continuation);
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
      return (Continuation<Unit>)(Continuation)(new RewardAdFailedToShowCoroutine(this.fragment, this.message, (Continuation)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      // create copies the fragment and message into a fresh instance, and invoke then runs that
      // instance once with Unit as its resume value.
      RewardAdFailedToShowCoroutine coroutine = (RewardAdFailedToShowCoroutine)(Object)this.create((CoroutineScope)scope, (Continuation)continuation);
      Unit unit = Unit.INSTANCE;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      this.fragment.hideLoadingDialog();
      // For example, "Frequency cap reached for ad unit" shows the localized limit text, while
      // ErrorLog still receives the raw message in either case.
      if (TextMatcher.contains(this.message, "Frequency cap reached")) {
         Context context = AppUtilities.appContext;
         if (context == null) {
            // Throws UninitializedPropertyAccessException when the app context was never set, so
            // the ErrorLog call is then skipped.
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
         }

         AppUtilities.showInfoToast(context.getString(R.string.ad_limit_reached));
      } else {
         AppUtilities.showInfoToast(this.message);
      }

      ErrorLog.record(this.message);
      return Unit.INSTANCE;
   }
}
