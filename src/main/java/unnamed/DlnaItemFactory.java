/*
 * Static factory plus the immutable Item value. DlnaManager.postMedia reads url and title from an
 * Item when it sends the Item to a device.
 */
package unnamed;

/**
 * Builds the item posted to a DLNA renderer: the media URL, an id and the shown title.
 */
public final class DlnaItemFactory {
    private DlnaItemFactory() {}

    /**
     * There is no validation: null or empty strings are stored as given.
     */
    public static Item newInstance(String url, String id, String title) {
        return new Item(url, id, title);
    }

    /** One playable item for a renderer. */
    public static final class Item {
        public final String url;
        public final String id;
        public final String title;

        public Item(String url, String id, String title) {
            this.url = url;
            this.id = id;
            this.title = title;
        }
    }
}
