/*
 * Immutable value object whose seven public final fields are set once by the constructor; nothing
 * is checked, so any String field may be null.
 */
package unnamed;

/**
 * One condition of the backend's "super" list queries (superFavList/superHistoryList): the list is
 * sent as JSON in the params argument; field names an entry field and value the text it must
 * contain, type is the condition kind. Unused parts stay null and are left out of the JSON.
 */
public final class ExtraParam {
    public final String key;
    public final String name;
    public final String label;
    public final String value;
    public final String field;
    /**
     * type is a primitive int, so unlike the other fields it always holds a value, 0 when nothing
     * else is given.
     */
    public final int type;
    public final String extra;

    public ExtraParam(String key, String name, String label, String value, String field, int type, String extra) {
        this.key = key;
        this.name = name;
        this.label = label;
        this.value = value;
        this.field = field;
        this.type = type;
        this.extra = extra;
    }
}
