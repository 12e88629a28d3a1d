/*
 * Three load outcomes: an ad was loaded (passed untyped), no ad was available, or showing failed
 * with a message.
 */
package unnamed;

/** Told how a rewarded-ad load ended. */
public interface RewardedAdLoadListener {
    void onAdLoaded(Object ad);

    void onAdNotAvailable();

    void onAdShowFailed(String message);
}
