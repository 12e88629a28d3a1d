package unnamed;

import android.content.Context;

/**
 * Hides the dialog and shows a toast for a failed ad show.
 */
@zb0(
   c = "com.obvador.framework.fragment.CoinsEarnFragment$showWatchAdsAndEarnCoins$1$rewardedAdCallback$1$onRewardedAdFailedToShow$1",
   f = "CoinsEarnFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RewardAdFailedToShowCoroutine extends tj4 implements i81 {
   public final CoinsEarnFragment fragment;
   public final String message;

   public RewardAdFailedToShowCoroutine(CoinsEarnFragment fragment, String message, t50<? super RewardAdFailedToShowCoroutine> continuation) {
      super(2, (t50)continuation);
      this.fragment = fragment;
      this.message = message;
   }

   @Override
   public final t50<hy4> create(Object value, t50<?> continuation) {
      return (t50<hy4>)(t50)(new RewardAdFailedToShowCoroutine(this.fragment, this.message, (t50)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RewardAdFailedToShowCoroutine coroutine = (RewardAdFailedToShowCoroutine)(Object)this.create((b70)scope, (t50)continuation);
      hy4 unit = hy4.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
      ContextHelper.checkResult(result);
      this.fragment.hideLoadingDialog();
      // A frequency-cap failure shows a resource message, and any other failure shows the raw
      // message.
      if (StringSearch.contains(this.message, "Frequency cap reached")) {
         Context context = AppUtilities.appContext;
         if (context == null) {
            KotlinIntrinsics.throwUninitialized("context");
            throw null;
         }

         AppUtilities.showInfoToast(context.getString(2131886116));
      } else {
         AppUtilities.showInfoToast(this.message);
      }

      // Every failure is recorded, whatever toast was shown.
      ErrorLog.record(this.message);
      return hy4.a;
   }
}
