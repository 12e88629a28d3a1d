/*
 * Describes one content source as a mutable record: public fields read directly, plus isAdult and
 * getSourceId for the top screen. The long constructor reads only bit 16 of defaultsMask, which
 * becomes topFlag.
 */
package unnamed;

/**
 * One content source the app offers: its id, language and list flags. The App builds them with
 * (id, locale, featureFlag, tag, defaultsMask): a set bit of the mask keeps that field's default. Bit 16
 * (set in every entry App lists) is the top-list flag, whose default is on.
 */
public final class ConfigEntry {
    public long id;
    public String locale;
    /** A display name; entries without one are the app's own sources. */
    public String name;
    /** The catalogue tag the source is listed under (e.g. a genre). */
    public String tag;
    /** 0 = active. */
    public int status;
    public int type;
    public boolean featureFlag;
    public boolean topFlag;
    public boolean extraFlag;
    /** Words a section name of this source must contain to be shown on the recommend page; blank = any. */
    public String nameKeyword;

    public ConfigEntry(long id, String locale, boolean featureFlag, String tag, int defaultsMask) {
        this.id = id;
        this.locale = locale;
        this.featureFlag = featureFlag;
        this.tag = tag;
        // Example: a mask of 16 or 17 gives topFlag true, and 0 or 8 gives false; other bits are
        // not read, and name, status, type, extraFlag and nameKeyword keep their defaults (null, 0
        // or false).
        this.topFlag = (defaultsMask & 16) != 0;
    }

    /** The top-list flag under the name the top screen reads (a named site listed on the top screen). */
    public boolean isAdult() {
        return topFlag;
    }

    /** The id under the name the top screen reads. */
    public long getSourceId() {
        return id;
    }

    /**
     * Every other field keeps its default: id 0, flags false, strings null.
     */
    public ConfigEntry(String locale) {
        this.locale = locale;
    }
}
