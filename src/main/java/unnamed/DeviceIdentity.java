/*
 * Supplies device identifiers. getUniqueDeviceId returns the in-memory UDID when any of the three
 * static copies is set. Otherwise it reads KEY_UDID from PreferenceStore, and as a last resort it
 * generates and persists a new id through createUniqueDeviceId. remember keeps the three static
 * fields equal. generateUniqueDeviceId derives a name-based UUID from the Android id, so the same
 * Android id gives the same UDID again after the stored one is lost, and falls back to a random
 * UUID. getMacAddress and toggleWifi are separate helpers that swallow every exception.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.provider.Settings;

import java.net.NetworkInterface;
import java.util.Collections;
import java.util.UUID;

/** Device identifiers: the Android id, a persisted unique device id (UDID) and the MAC address. */
public final class DeviceIdentity {
    /** The cached UDID; callers read it under these three names, all kept equal. */
    public static volatile String uniqueDeviceId;
    public static volatile String udid;
    public static volatile String cachedUdid;

    private DeviceIdentity() {}

    @SuppressLint("HardwareIds")
    public static String getDeviceId() {
        // A null context or a null Android id both yield an empty string, never null.
        Context ctx = FrameworkData.context;
        String id = ctx == null ? null : Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    public static String getUniqueDeviceId() {
        // This fast path takes no lock. The fields are volatile, so a value that remember writes
        // on another thread is seen here.
        String id = uniqueDeviceId != null ? uniqueDeviceId : cachedUdid != null ? cachedUdid : udid;
        if (id != null) {
            return id;
        }
        // The lock makes the first lookup run one thread at a time, so two threads can't each
        // generate and store a different UDID. A thread that waited finds the now-stored KEY_UDID.
        synchronized (DeviceIdentity.class) {
            String saved = PreferenceStore.getInstance().preferences.getString("KEY_UDID", null);
            if (saved != null) {
                remember(saved);
                return saved;
            }
            // createUniqueDeviceId synchronizes on the same class monitor, which Java lets this
            // thread re-enter.
            return createUniqueDeviceId();
        }
    }

    /** Makes a new UDID, stores it under KEY_UDID and caches it. */
    public static synchronized String createUniqueDeviceId() {
        String id = generateUniqueDeviceId();
        // apply writes to disk in the background but updates the in-memory preferences at once, so
        // an immediate lookup sees the new value.
        PreferenceStore.getInstance().preferences.edit().putString("KEY_UDID", id).apply();
        remember(id);
        return id;
    }

    public static String createUdid() {
        return createUniqueDeviceId();
    }

    /** A UDID from the Android id when there is one, else a random one. */
    public static String generateUniqueDeviceId() {
        String androidId = getDeviceId();
        // An empty Android id and this one fixed value are both treated as unusable, and a random
        // id is made instead.
        if (androidId.isEmpty() || "9774d56d682e549c".equals(androidId)) {
            // With the dashes removed this is 32 hex characters. Because it is random, it stays
            // stable only as long as KEY_UDID is kept.
            return UUID.randomUUID().toString().replace("-", "");
        }
        // nameUUIDFromBytes builds a type 3 (MD5-based) UUID, so a given Android id always maps to
        // the same UDID. getBytes uses the platform default charset.
        return UUID.nameUUIDFromBytes(androidId.getBytes()).toString().replace("-", "");
    }

    private static void remember(String id) {
        uniqueDeviceId = id;
        udid = id;
        cachedUdid = id;
    }

    /** The wlan0 hardware address as "aa:bb:..", or "" when it can't be read. */
    public static String getMacAddress() {
        try {
            // Only the interface named wlan0 (in any case) is read. If no interface matches, the
            // loop ends and the method returns the empty string.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (!"wlan0".equalsIgnoreCase(nif.getName())) {
                    continue;
                }
                byte[] mac = nif.getHardwareAddress();
                if (mac == null) {
                    return "";
                }
                StringBuilder sb = new StringBuilder();
                for (byte b : mac) {
                    if (sb.length() > 0) sb.append(':');
                    // %02x prints each byte as two lowercase hex digits, negative bytes included:
                    // (byte) -1 gives ff.
                    sb.append(String.format("%02x", b));
                }
                return sb.toString();
            }
        } catch (Exception ignored) {
        }
        return "";
    }

    @SuppressWarnings("deprecation")
    public static void toggleWifi(boolean enable) {
        try {
            // Any exception, including one from a null FrameworkData context, is swallowed. The
            // boolean that setWifiEnabled returns is ignored, so a refused change goes unnoticed.
            WifiManager wifi = (WifiManager) FrameworkData.context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            if (wifi != null) {
                wifi.setWifiEnabled(enable);
            }
        } catch (Exception ignored) {
        }
    }
}
