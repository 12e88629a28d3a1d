/*
 * Keeps process-wide device facts and a keyed string map that analytics and media code read.
 * putUrl writes and getString reads the same map, each under that map's lock. configValue layers
 * the map over KeyValueStore and then over the caller's default. config and lifecycleHook are
 * plain static fields with no locking, and deviceInfo builds a fresh value from Build on every
 * call.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;

/** Device facts and the service addresses (by key) that analytics and media code read. */
public final class AnalyticsHub {
    public static final AnalyticsHub instance = new AnalyticsHub();
    public static Config config;
    public static ActivityLifecycleHook lifecycleHook;
    /**
     * Only touched inside synchronized blocks on the map itself, because a bare HashMap does not
     * tolerate concurrent writes.
     */
    private static final HashMap<String, String> urls = new HashMap<>();
    /** The desktop browser the scraped sites are asked as. */
    public static final Browser browser = new Browser();

    public void putUrl(String key, String url) {
        synchronized (urls) {
            urls.put(key, url);
        }
    }

    public static String getString(String key, String defaultValue) {
        synchronized (urls) {
            String value = urls.get(key);
            // A key put with a null url reads the same as a missing key and yields defaultValue.
            return value != null ? value : defaultValue;
        }
    }

    /** The device facts collected at start (null before BaseApplication sets them). */
    public static Config config() {
        return config;
    }

    /**
     * The store lookup runs on every call, even when the map has the key, because it is evaluated
     * first as the fallback argument. Example: key "k" put as "a" returns "a"; if "k" was never
     * put, the store's value or defaultValue comes back.
     */
    public String configValue(String key, String defaultValue) {
        // A key no config item set is read from the key-value store (the host settings).
        return getString(key, KeyValueStore.getStringValue(key, defaultValue));
    }

    public DeviceInfo deviceInfo() {
        // Brand and model are joined by one space, so brand B and model M give "B M".
        return new DeviceInfo(Build.VERSION.RELEASE, Build.BRAND + " " + Build.MODEL);
    }

    /** The device facts collected at start. */
    public static final class Config {
        public final String deviceId;
        public final String udid;
        public final String fingerprint;
        public final String mac;
        public final String ip;
        public final Context context;
        public final int versionCode;

        public Config(String deviceId, String udid, String fingerprint, String mac, String ip, Context context, int versionCode) {
            this.deviceId = deviceId;
            this.udid = udid;
            this.fingerprint = fingerprint;
            this.mac = mac;
            this.ip = ip;
            this.context = context;
            this.versionCode = versionCode;
        }

        /** The app's version code, sent with cache requests. */
        public int getPrimaryConfig() {
            return versionCode;
        }

        @Override
        public String toString() {
            // Leaves out fingerprint, mac and context, so logging a Config does not print them.
            return "Config(deviceId=" + deviceId + ", udid=" + udid + ", ip=" + ip + ", versionCode=" + versionCode + ")";
        }
    }

    public static final class DeviceInfo {
        public final String systemVersion;
        public final String info;

        public DeviceInfo(String systemVersion, String info) {
            this.systemVersion = systemVersion;
            this.info = info;
        }
    }

    /** A desktop browser identity for page requests. */
    public static final class Browser {
        /**
         * A public non-final field, so one assignment changes the agent for every later reader of
         * browser.
         */
        public String userAgent = "Mozilla/5.0 (Windows NT 10.0; Win64; x64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/106.0.0.0 Safari/537.36";
    }
}
