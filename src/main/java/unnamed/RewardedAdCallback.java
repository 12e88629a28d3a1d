/*
 * Turns rewarded-ad events into coroutines on the fragment's scope. Reward earned starts
 * RewardEarnedCoroutine, show failure starts RewardAdFailedToShowCoroutine with the message, and
 * opened starts RewardAdOpenedCoroutine. Closing does nothing.
 */
package unnamed;

public final class RewardedAdCallback implements RewardedAdListener {
   public final CoinsEarnFragment fragment;

   public RewardedAdCallback(CoinsEarnFragment fragment) {
      this.fragment = fragment;
   }

   @Override
   public final void onAdClosed() {
   }

   @Override
   public final void onUserEarnedReward() {
      // Unlike the other two launches, this one passes ConfigHolder.primaryConfig and 2 rather
      // than null and 3.
      CoroutineHelper.launchJob(CoroutineHelper.scopeOf(this.fragment), ConfigHolder.primaryConfig, new RewardEarnedCoroutine(this.fragment, null), 2);
   }

   @Override
   public final void onRewardedAdFailedToShow(String message) {
      CoroutineHelper.launchJob(CoroutineHelper.scopeOf(this.fragment), null, new RewardAdFailedToShowCoroutine(this.fragment, message, null), 3);
   }

   @Override
   public final void onRewardedAdOpened() {
      CoroutineHelper.launchJob(CoroutineHelper.scopeOf(this.fragment), null, new RewardAdOpenedCoroutine(this.fragment, null), 3);
   }
}
