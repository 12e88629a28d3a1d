package unnamed;

import com.obvador.framework.databinding.FragmentCoinsEarnBinding;

/**
 * Runs when the ad opens: hides loading and disables the button.
 */
@zb0(
   c = "com.obvador.framework.fragment.CoinsEarnFragment$showWatchAdsAndEarnCoins$1$rewardedAdCallback$1$onRewardedAdOpened$1",
   f = "CoinsEarnFragment.kt",
   l = {},
   m = "invokeSuspend"
)
public final class RewardAdOpenedCoroutine extends tj4 implements i81 {
   public final CoinsEarnFragment fragment;

   public RewardAdOpenedCoroutine(CoinsEarnFragment fragment, t50<? super RewardAdOpenedCoroutine> continuation) {
      super(2, (t50)continuation);
      this.fragment = fragment;
   }

   @Override
   public final t50<hy4> create(Object value, t50<?> continuation) {
      return (t50<hy4>)(t50)(new RewardAdOpenedCoroutine(this.fragment, (t50)continuation));
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      RewardAdOpenedCoroutine coroutine = (RewardAdOpenedCoroutine)(Object)this.create((b70)scope, (t50)continuation);
      hy4 unit = hy4.a;
      coroutine.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSuspended suspended = CoroutineSuspended.COROUTINE_SUSPENDED;
      ContextHelper.checkResult(result);
      this.fragment.hideLoadingDialog();
      ((FragmentCoinsEarnBinding)this.fragment.getBinding()).watchAdBtn.setEnabled(false);
      return hy4.a;
   }
}
