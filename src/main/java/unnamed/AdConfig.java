/*
 * Base ad network that shows no ads: loads report failure, rewarded requests report no ad, and
 * show calls add nothing. The hide, destroy, pause and resume methods act on any BaseAdView
 * children of a container. Most methods forward to a few core ones (loadAd with a Context,
 * showBanner, showNative with a style, hideBanner), so overriding those core methods changes every
 * alias; AdMobConfig overrides them this way.
 */
package unnamed;

/** The ads setup of one ad network, registered with AdManager under its platform value. */
public abstract class AdConfig {
    /** Loads an ad for a list row; the callback hears how it ended. No network is wired here: no fill. */
    public void loadAd(android.content.Context context, AdRequestConfig callback) {
        // Fails at once with code 3, so every caller's callback gets an answer instead of being
        // left waiting.
        callback.onError(3);
    }

    /** Same as loadAd. */
    public void load(android.content.Context context, AdRequestConfig callback) {
        loadAd(context, callback);
    }

    /** Shows a banner in the container; the base network has none to show. */
    public void showBanner(android.app.Activity activity, android.view.ViewGroup container) {
    }

    /** Shows a banner of the given size in the container. */
    public void showBannerWithSize(android.app.Activity activity, android.view.ViewGroup container, BannerAdSize size) {
        // The size is not passed on; the banner shown is whatever showBanner produces.
        showBanner(activity, container);
    }

    /** Same as showBanner. */
    public void loadBanner(android.app.Activity activity, android.view.ViewGroup container) {
        showBanner(activity, container);
    }

    /** Shows an ad of the given look in the container. */
    public void loadAd(android.app.Activity activity, android.view.ViewGroup container, AdSize size) {
        // Forwards through the AdSize overload of showNative, which converts the size into a
        // NativeAdStyle.
        showNative(activity, container, size);
    }

    /** Shows a native ad in the container; the base network has none to show. */
    public void showNative(android.app.Activity activity, android.view.ViewGroup container, NativeAdStyle style) {
    }

    public void showNative(android.app.Activity activity, android.view.ViewGroup container, AdSize size) {
        showNative(activity, container, size.toStyle());
    }

    /** Takes any ad out of the container and frees it. */
    public void hideBanner(android.view.ViewGroup container) {
        // Each BaseAdView child is destroyed before removeAllViews, so the ad's own resources are
        // freed and not just detached. Other children are only removed.
        for (int i = 0; i < container.getChildCount(); i++) {
            android.view.View child = container.getChildAt(i);
            if (child instanceof com.google.android.gms.ads.BaseAdView) {
                ((com.google.android.gms.ads.BaseAdView) child).destroy();
            }
        }
        container.removeAllViews();
    }

    /** Same as hideBanner. */
    public void destroyAd(android.view.ViewGroup container) {
        hideBanner(container);
    }

    /** Same as hideBanner. */
    public void destroy(android.view.ViewGroup container) {
        hideBanner(container);
    }

    /** Same as hideBanner: used where an ad card is closed. */
    public void showInto(android.view.ViewGroup container) {
        // Only empties the container, by calling hideBanner.
        hideBanner(container);
    }

    /** Puts a ready native ad into the container, if one is ready. */
    public void bindView(android.view.ViewGroup container) {
        android.content.Context context = container.getContext();
        // Runs only when the container's context is an Activity. With any other context, such as
        // an application context, nothing is shown.
        if (context instanceof android.app.Activity) {
            showNative((android.app.Activity) context, container, NativeAdStyle.BANNER);
        }
    }

    /** Same as bindView. */
    public void update(android.view.ViewGroup container) {
        bindView(container);
    }

    /** Loads a banner of the given size into the container. */
    public void loadSizedBanner(android.app.Activity activity, android.view.ViewGroup container, BannerAdSize size) {
        showBannerWithSize(activity, container, size);
    }

    /** Same as hideBanner: the screen showing the banner is going away. */
    public void destroyBanner(android.view.ViewGroup container) {
        hideBanner(container);
    }

    /** Resumes the banner ad in the container, if any. */
    public void resumeBanner(android.view.ViewGroup container) {
        // Only BaseAdView children are resumed; other views are left alone.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof com.google.android.gms.ads.BaseAdView) {
                ((com.google.android.gms.ads.BaseAdView) container.getChildAt(i)).resume();
            }
        }
    }

    /** Pauses the banner ad in the container, if any. */
    public void pauseBanner(android.view.ViewGroup container) {
        // Works like resumeBanner, except that every BaseAdView child is paused.
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof com.google.android.gms.ads.BaseAdView) {
                ((com.google.android.gms.ads.BaseAdView) container.getChildAt(i)).pause();
            }
        }
    }

    /** Loads a rewarded ad; the listener hears the ad or that none is available. */
    public void loadRewardedAd(android.app.Activity activity, RewardedAdLoadListener listener, AdScene scene) {
        // The base network never has a rewarded ad, so it answers onAdNotAvailable at once.
        listener.onAdNotAvailable();
    }

    /** Shows a rewarded ad loaded by loadRewardedAd. */
    public void showRewardedAd(android.app.Activity activity, Object ad, RewardedAdListener listener) {
        // Any ad object passed here is rejected with the message "no ad". AdMobConfig sends every
        // object that is not a RewardedAd back to this method.
        listener.onRewardedAdFailedToShow("no ad");
    }
}
