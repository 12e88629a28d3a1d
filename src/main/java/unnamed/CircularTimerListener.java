/*
 * The view asks for the tick text, given the remaining milliseconds, and reports the finish.
 */
package unnamed;

/** Hears a CircularTimerView's countdown: the text to show on each tick, and the end. */
public interface CircularTimerListener {
    String updateDataOnTick(long remainingTimeInMs);

    void onTimerFinished();
}
