/*
 * Immutable width and height pair; the constructor stores both values without checking them.
 */
package unnamed;

/** Width and height of the video a player shows, in pixels. */
public final class VideoDimensions {
    public final int width;
    public final int height;

    public VideoDimensions(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
