/*
 * Starts loading an ad source as soon as the guard is built and keeps the resulting future, so one
 * later request with a matching cache key can take it. The constructor chains the load, a
 * transform step and an Exception fallback. tryReuse hands out the pending result at most once.
 */
package unnamed;

import java.util.Objects;

public final class SessionGuard {
    public boolean consumed;
    public boolean failed;
    public final PendingResult pending;
    public final RequestKey request;

    public SessionGuard(Environment environment, AdEventCallback adEventCallback, RequestKey requestKey) {
        this.consumed = false;
        this.failed = false;
        this.request = requestKey;
        Objects.requireNonNull(adEventCallback);
        AdRequestKey adRequestKey = (AdRequestKey) requestKey;
        AdRequest adRequest = adRequestKey.request;
        AdConfig adConfig = adRequestKey.config;
        // The transform and the Exception handler both receive this guard, and both stages run on
        // the executor taken from requestKey.
        this.pending = (PendingResult) FutureUtils.catchingAsync(
                FutureUtils.transformAsync(((SourceLoader) adEventCallback.loader).loadSource(adRequest, adConfig, null),
                        new TransformFunc(this, adEventCallback, environment, requestKey), requestKey.getExecutor()),
                Exception.class, new ErrorHandlerFunc(this, adEventCallback, 1), requestKey.getExecutor());
    }

    /**
     * Returns pending only while neither failed nor consumed is set and both cache keys are
     * non-null and equal. The first match sets consumed, so a second call with the same key gets
     * null. The method is synchronized so two callers cannot both take the result.
     */
    public final synchronized Result tryReuse(RequestKey requestKey) {
        if (!this.failed && !this.consumed) {
            if (this.request.getCacheKey() != null && ((AdRequestKey) requestKey).cacheKey != null
                    && this.request.getCacheKey().equals(((AdRequestKey) requestKey).cacheKey)) {
                this.consumed = true;
                return this.pending;
            }
            return null;
        }
        return null;
    }
}
