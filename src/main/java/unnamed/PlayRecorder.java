/*
 * Adds one to the "dlna" statistic, keyed by the source id as text; the title is not stored.
 */
package unnamed;

/**
 * Counts a play sent to a TV in the daily statistics (per source id, -100 for web media).
 */
public final class PlayRecorder {
    private PlayRecorder() {}

    public static void record(long sourceId, String title) {
        GreenDaoHelperKt.countStatistic("dlna", String.valueOf(sourceId));
    }
}
