/*
 * Listeners get one immutable EventInfo per event, holding an int event type and a position in
 * milliseconds.
 */
package unnamed;

/** Receives playback events with their details. */
public interface PlaybackEventListener {
    void onEvent(EventInfo eventInfo);

    /** The details of one playback event. */
    final class EventInfo {
        public final int type;
        public final long positionMs;

        public EventInfo(int type, long positionMs) {
            this.type = type;
            this.positionMs = positionMs;
        }
    }
}
