/*
 * Keeps one AdLoader per ad format and builds it the first time that format is requested. For the
 * rewarded, interstitial and app-open formats it reads six pool settings from
 * AdsClient.INSTANCE.flags: capacity, timeout, retries, unit id, server URL and extra. It puts
 * them in an AdPoolConfig, wraps that in a holder, and pairs the holder with a listener built from
 * the caller's params and callback. Any later call for the same format returns the stored loader
 * and does not use its new context, params or callback.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;

public final class AdLoaderCache {

    /**
     * Maps each AdFormat to the loader built for it. Entries are added on first use and are not
     * removed anywhere in this class.
     */
    public final HashMap cache = new HashMap<>();

    public final AdLoader get(AdFormat format, Context context, AdRequestParams params, AdEventCallback callback) {
        AdLoader loader = (AdLoader) cache.get(format);
        if(loader == null) {
            // For any format other than the three checked below, config stays null and the holder
            // is built with a null config.
            AdPoolConfig config = null;
            // The casts expect capacity, timeout and retries to be stored as Integer and the other
            // three settings as String. A value of another type throws ClassCastException here.
            if(format == AdFormat.Rewarded) config = new AdPoolConfig(
                    context, format,
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.REWARDED_CAPACITY),
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.REWARDED_TIMEOUT),
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.REWARDED_RETRIES),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.REWARDED_UNIT_ID),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.REWARDED_SERVER_URL),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.REWARDED_EXTRA)
            );
            else if(format == AdFormat.Interstitial) config = new AdPoolConfig(
                    context, format,
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.INTERSTITIAL_CAPACITY),
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.INTERSTITIAL_TIMEOUT),
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.INTERSTITIAL_RETRIES),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.INTERSTITIAL_UNIT_ID),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.INTERSTITIAL_SERVER_URL),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.INTERSTITIAL_EXTRA)
            );
            else if(format == AdFormat.AppOpen) config = new AdPoolConfig(
                    context, format,
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.APP_OPEN_CAPACITY),
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.APP_OPEN_TIMEOUT),
                    (Integer) AdsClient.INSTANCE.flags.get(AdFlags.APP_OPEN_RETRIES),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.APP_OPEN_UNIT_ID),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.APP_OPEN_SERVER_URL),
                    (String) AdsClient.INSTANCE.flags.get(AdFlags.APP_OPEN_EXTRA)
            );
            AdRequestHolder holder = new AdRequestHolder(config);
            AdRequestListener listener = new AdRequestListener(holder, params, callback);
            AdLoader result = new AdLoader(holder, listener);
            // Because the loader is cached, the params and callback from this first call stay
            // bound to its listener for every later call.
            cache.put(format, result);
            return result;
        }
        return loader;
    }
}
