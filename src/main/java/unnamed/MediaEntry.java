/*
 * An immutable pair set once in the constructor; neither value is checked.
 */
package unnamed;

/** One media item of a player's playlist: its id and address. */
public final class MediaEntry {
    public final String mediaId;
    public final String uri;

    public MediaEntry(String mediaId, String uri) {
        this.mediaId = mediaId;
        this.uri = uri;
    }
}
