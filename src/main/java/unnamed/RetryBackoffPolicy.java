/*
 * Tracks consecutive request failures and the earliest time the next attempt may run.
 * recordResponse resets or advances the failure count for each status code, and canRetry compares
 * the clock with the stored retry time.
 */
package unnamed;

import com.google.android.gms.common.util.Clock;
import com.google.android.gms.common.util.DefaultClock;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class RetryBackoffPolicy {
    public static final long LONG_BACKOFF_MILLIS = TimeUnit.HOURS.toMillis(24);
    public static final long MAX_BACKOFF_MILLIS = TimeUnit.MINUTES.toMillis(30);
    public final Clock clock = DefaultClock.getInstance();
    public long nextRetryTime;
    public int failureCount;

    public final void recordResponse(int statusCode) {
        synchronized (this) {
            // 401 and 404 count as success and reset the count, just like any 2xx status.
            boolean ok = (statusCode >= 200 && statusCode < 300)
                    || statusCode == 401
                    || statusCode == 404;
            if (ok) {
                failureCount = 0;
            } else {
                // The count is incremented before the delay is computed, so the first failure uses
                // 2^1.
                failureCount++;
                long backoff = getNextBackoffMillis(statusCode);
                nextRetryTime = clock.currentTimeMillis() + backoff;
            }
        }
    }

    public final synchronized boolean canRetry() {
        // This is strictly after, so at exactly nextRetryTime a retry is still refused.
        return failureCount == 0 || clock.currentTimeMillis() > nextRetryTime;
    }

    private synchronized long getNextBackoffMillis(int statusCode) {
        boolean isFailure = statusCode == 429
                || (statusCode >= 500
                && statusCode < 600);
        if (!isFailure) {
            // Statuses other than 429 and 5xx wait 24 hours.
            return LONG_BACKOFF_MILLIS;
        }
        double baseBackoff = Math.pow(2.0, failureCount);
        Objects.requireNonNull(clock);
        long jitter = (long) (Math.random() * 1000.0);
        // Example: failureCount 3 gives 8 ms plus 0 to 999 ms of jitter. From 21 failures on, 2^21
        // = 2,097,152 exceeds the 1,800,000 ms cap.
        return (long) Math.min(baseBackoff + jitter, MAX_BACKOFF_MILLIS);
    }
}
