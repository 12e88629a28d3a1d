/*
 * Handles the outcome of loading a rewarded ad for the fragment. A loaded ad is shown through
 * AdManager's current config with a RewardAdShowCallback that forwards to the stored
 * RewardedAdCallback; if there is no config, the ad is dropped. An unavailable ad launches
 * AdNotAvailableCoroutine, and a show failure is passed on to the callback.
 */
package unnamed;

import java.util.Objects;

import timber.log.Timber;
import kotlin.jvm.internal.Intrinsics;

public final class RewardAdLoadCallback implements RewardedAdLoadListener {
   public final RewardedAdCallback callback;
   public final CoinsEarnFragment fragment;

   public RewardAdLoadCallback(CoinsEarnFragment fragment, RewardedAdCallback callback) {
      this.fragment = fragment;
      this.callback = callback;
   }

   @Override
   public final void onAdLoaded(Object ad) {
      Intrinsics.checkNotNullParameter(ad, "ad");
      Objects.requireNonNull(Timber.Forest);
      AdConfig config = AdManager.INSTANCE.getConfig();
      if (config != null) {
         androidx.fragment.app.FragmentActivity activity = this.fragment.requireActivity();
         Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
         config.showRewardedAd(activity, ad, new RewardAdShowCallback(this.callback));
      }

   }

   @Override
   public final void onAdNotAvailable() {
      Objects.requireNonNull(Timber.Forest);
      RewardedAdCallback callback = this.callback;
      // The scope and the coroutine both use the callback's fragment rather than this.fragment.
      CoroutineHelper.launchJob(CoroutineHelper.scopeOf(callback.fragment), null, new AdNotAvailableCoroutine(callback.fragment, null), 3);
   }

   @Override
   public final void onAdShowFailed(String message) {
      Objects.requireNonNull(Timber.Forest);
      this.callback.onRewardedAdFailedToShow(message);
   }
}
