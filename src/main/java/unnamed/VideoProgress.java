/*
 * Immutable record of watch progress: all four fields are final and set once in the constructor,
 * and position and length stay text rather than numbers.
 */
package unnamed;

/** How far a video was watched: the episode index, position (duration) and length (total), as text. */
public final class VideoProgress {
    public final Video video;
    public final int index;
    public final String duration;
    public final String total;

    public VideoProgress(Video video, int index, String duration, String total) {
        this.video = video;
        this.index = index;
        this.duration = duration;
        this.total = total;
    }
}
