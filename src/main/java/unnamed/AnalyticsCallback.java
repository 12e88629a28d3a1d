/*
 * Delivers one round's analytics events to a listener as a single Events value that wraps that
 * round's FlagSet.
 */
package unnamed;

/** Listener of the player's analytics events. */
public interface AnalyticsCallback {
    void onEvents(Events events);

    /** The analytics events of one round, by flag. */
    final class Events {
        public final FlagSet flags;

        public Events(FlagSet flags) {
            this.flags = flags;
        }
    }
}
