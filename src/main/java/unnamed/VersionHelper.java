/*
 * Static helpers that read the installed app's version code and name through PackageManager, test
 * text for http(s) links and media file extensions, rank Media, and convert between JSON and
 * objects with one shared Gson. Every call that can fail catches the exception and returns a
 * fallback (0, an empty string or null) instead of throwing, so callers must check for those
 * values. Apart from the Gson instance and two fixed constants, no state is kept.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;

import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/** Version code and name of the installed app, and the link and JSON helpers MediaCache uses. */
public final class VersionHelper {
    /**
     * No instances; every member is static.
     */
    private VersionHelper() {}

    /** JSON text to objects, for cache reads. */
    public static final JsonParser json = new JsonParser();

    /**
     * Content type of every body toRequestBody builds; its charset names the encoding
     * RequestBody.create uses for the String.
     */
    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    /**
     * Matched case-insensitively against the end of the text by isMediaExt; any match returns
     * true, so order does not matter.
     */
    private static final String[] MEDIA_EXTS = {".m3u8", ".mp4", ".flv", ".mkv", ".ts", ".webm", ".mov", ".avi"};

    public static final class JsonParser {
        private final Gson gson = new Gson();

        /** The object read from text, or null when the text does not parse. */
        public <T> T parse(String text, Class<T> type) {
            try {
                // Any exception, such as malformed JSON or a field of the wrong type, becomes
                // null, so callers must null-check the result.
                return gson.fromJson(text, type);
            } catch (Exception e) {
                return null;
            }
        }
    }

    public static boolean isUrl(String text) {
        return text != null && (text.startsWith("http://") || text.startsWith("https://"));
    }

    /** The object as a JSON request body, or null when it cannot be written. */
    public static RequestBody toRequestBody(Object value) {
        try {
            // Uses the same Gson instance as json.parse, so field naming matches in both
            // directions; any serialization exception becomes null.
            return RequestBody.create(json.gson.toJson(value), JSON_TYPE);
        } catch (Exception e) {
            return null;
        }
    }

    /** A link whose path names a video file or playlist. */
    public static boolean isVideoUrl(String url) {
        if (!isUrl(url)) return false;
        int q = url.indexOf('?');
        return isMediaExt(q >= 0 ? url.substring(0, q) : url);
    }

    /** Whether the text ends with a media file extension (.m3u8, .mp4, ...). */
    public static boolean isMediaExt(String text) {
        if (text == null || text.isEmpty()) return false;
        String lower = text.toLowerCase(Locale.ROOT);
        for (String ext : MEDIA_EXTS) {
            if (lower.endsWith(ext)) return true;
        }
        return false;
    }

    /**
     * Orders medias from worst to best: by resolution, and on source 8 a link served by the local
     * p2p proxy ranks above the rest.
     */
    public static int compareMedia(Media a, Media b, boolean platform8) {
        // On source 8 locality decides first: a local link beats a non-local one whatever their
        // resolutions, and two of the same kind fall through to resolution.
        if (platform8 && a.isKkysLocal() != b.isKkysLocal()) {
            return a.isKkysLocal() ? 1 : -1;
        }
        return Integer.compare(rank(a.getResolution()), rank(b.getResolution()));
    }

    private static int rank(Resolution resolution) {
        // Null and UNKNOW rank 0. Any other value ranks values().length minus its ordinal, so the
        // first constant ranks highest, each later one ranks one less, and every known value stays
        // above 0 because an ordinal is always below the length.
        if (resolution == null || resolution == Resolution.UNKNOW) return 0;
        // The enum runs from highest (ULTRAHD) to lowest (NORMAL).
        return Resolution.values().length - resolution.ordinal();
    }

    /** Gives the media the keys it is filed under. */
    public static void vkeysInto(Media media, List<MediaKey> keys) {
        media.setVkeys(keys);
    }

    /** A query string as a file-name part: its hex MD5. */
    public static String encodeQuery(String query) {
        return MediaStringsKt.hashId(query);
    }

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Reads the int versionCode field, which is deprecated, hence the suppression; the result
        // is 0 when the package lookup failed.
        return info == null ? 0 : info.versionCode;
    }

    public static int versionCode(Context context) {
        // Alias that returns the same value as getVersionCode.
        return getVersionCode(context);
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Never null: the result is empty both when the lookup failed and when the package has no
        // version name.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo(Context context) {
        // Looks up this app's own package with no flags; any exception, such as
        // NameNotFoundException, becomes null for the callers above.
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }
}
