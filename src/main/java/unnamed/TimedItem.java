/*
 * Immutable pairing of a subtitle cue with its start and end times in milliseconds.
 */
package unnamed;

public final class TimedItem {
    public final SubtitleCue item;
    public final long startMs;
    public final long endMs;

    public TimedItem(SubtitleCue item, long startMs, long endMs) {
        this.item = item;
        this.startMs = startMs;
        this.endMs = endMs;
    }
}
