/*
 * Forwards an ad's show events to a RewardedAdCallback: reward earned, show failure with its
 * message, and ad opened. A close event is ignored.
 */
package unnamed;

import java.util.Objects;

import timber.log.Timber;

public final class RewardAdShowCallback implements RewardedAdListener {
   public final RewardedAdCallback callback;

   public RewardAdShowCallback(RewardedAdCallback callback) {
      this.callback = callback;
   }

   /**
    * Closing the ad triggers nothing here or in the wrapped callback.
    */
   @Override
   public final void onAdClosed() {
   }

   @Override
   public final void onUserEarnedReward() {
      Objects.requireNonNull(Timber.Forest);
      this.callback.onUserEarnedReward();
   }

   @Override
   public final void onRewardedAdFailedToShow(String message) {
      Objects.requireNonNull(Timber.Forest);
      this.callback.onRewardedAdFailedToShow(message);
   }

   @Override
   public final void onRewardedAdOpened() {
      Objects.requireNonNull(Timber.Forest);
      this.callback.onRewardedAdOpened();
   }
}
