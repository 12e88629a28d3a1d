/*
 * Callbacks for a rewarded ad that is showing: opened, failed to show with a message, reward
 * earned, and closed.
 */
package unnamed;

/** Told what happens while a rewarded ad is on screen. */
public interface RewardedAdListener {
    void onAdClosed();

    void onUserEarnedReward();

    void onRewardedAdFailedToShow(String message);

    void onRewardedAdOpened();
}
