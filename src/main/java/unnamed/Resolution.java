/*
 * Parser that sorts free text into these buckets by substring.
 */
package unnamed;

/** Video resolution of a media link, from highest to lowest; UNKNOW when it cannot be told. */
public enum Resolution {
    UNKNOW,
    ULTRAHD,
    QUADHD,
    FULLHD,
    HD,
    NORMAL;

    /** Reads a resolution from a label or height such as "1080P", "720" or "4K". */
    public static Resolution of(Object value) {
        // Any non-null value is read through toString, so numbers work too: 720 gives HD.
        if (value == null) {
            return UNKNOW;
        }
        String text = value.toString().toUpperCase();
        // Upper-casing lets "4k" match; a "3840x2160" label hits 2160 here, before smaller heights
        // are tried.
        if (text.contains("2160") || text.contains("4K")) {
            return ULTRAHD;
        } else if (text.contains("1440") || text.contains("2K")) {
            return QUADHD;
        } else if (text.contains("1080")) {
            return FULLHD;
        } else if (text.contains("720")) {
            return HD;
        } else if (text.contains("480") || text.contains("360") || text.contains("240")) {
            return NORMAL;
        }
        return UNKNOW;
    }
}
