/*
 * Scales a duration to milliseconds by its unit's factor, so MINUTES.toMillis(3) gives 180000.
 */
package unnamed;

/** The unit a CircularTimerView's duration is given in. */
public enum TimerUnit {
    MILLISECONDS(1L),
    SECONDS(1000L),
    MINUTES(60000L);

    private final long millis;

    TimerUnit(long millis) {
        this.millis = millis;
    }

    public long toMillis(long duration) {
        return duration * millis;
    }
}
