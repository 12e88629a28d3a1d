/*
 * Holds one placement id for a native-ad slot in a list; it is set in the constructor and never
 * changes.
 */
package unnamed;

/** A list item that stands for a native ad: the list shows the ad of the given placement (AdManager platform) there. */
public final class AdPlaceholder {
    public final int placementId;

    public AdPlaceholder(int placementId) {
        this.placementId = placementId;
    }
}
