package unnamed;

/** The ads setup of one ad network, registered with AdManager under its platform value. */
public abstract class AdConfig {
    /** Loads an ad for a list row; the callback hears how it ended. No network is wired here: no fill. */
    public void loadAd(android.content.Context context, AdRequestConfig callback) {
        callback.onError(3);
    }

    /** Same as loadAd. */
    public void load(android.content.Context context, AdRequestConfig callback) {
        loadAd(context, callback);
    }
}
