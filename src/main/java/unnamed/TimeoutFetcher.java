/*
 * Fetches the latest config within a time limit. get() submits a FetchTask on executor, maps its
 * result through ResultMapper, limits the wait with a timeout from the feature flags, run on
 * scheduler, and catches any Exception into the result of ErrorFallback.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class TimeoutFetcher implements Fetcher {

    public final TimeoutConfig config;
    public final ScheduledExecutorService scheduler;
    public final Executor executor;

    @Override
    public final ResultFuture get() {
        FetchTask fetchLatestConfigTask = new FetchTask(TimeoutFetcher.this, 10);

        ResultFuture wrappedFuture = Futures.transformAsync(
                FutureWrapper.wrap(Futures.submitTask(fetchLatestConfigTask, executor)),
                ResultMapper.instance, executor);

        TimeoutFetcher timeoutFetcher = TimeoutFetcher.this;

        FlagKey timeoutFlagKey = AppOpenFlags.TIMEOUT_KEY;
        FlagsHolder flagsHolder = FlagsHolder.instance;
        FeatureSet flags = flagsHolder.store;
        // The timeout, in milliseconds, is read from the flags on each get(), so a changed flag
        // applies from the next fetch.
        Long timeoutValue = (Long) flags.get(timeoutFlagKey);


        return Futures.catching(

                (FutureWrapper) Futures.withTimeout(

                        wrappedFuture, timeoutValue,

                        TimeUnit.MILLISECONDS, scheduler

                ), Exception.class,

                new ErrorFallback(timeoutFetcher, 3),

                DirectExecutor.INSTANCE

        );
    }

    public TimeoutFetcher(TimeoutConfig analyticsTrackerConfig,
                          ScheduledExecutorService transientErrorRetryQueue,
                          Executor wrapExecutorService) {
        config = analyticsTrackerConfig;
        scheduler = transientErrorRetryQueue;
        executor = wrapExecutorService;
    }

    @Override
    public final int getPriority() {
        // A constant priority that does not depend on config or flags.
        return 44;
    }
}
