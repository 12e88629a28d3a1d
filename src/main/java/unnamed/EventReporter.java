/*
 * Reports event URLs either by queuing timestamped events or by uploading them directly, chosen by
 * config.useEventQueue. logEvents reports each URL with type 2. logEventsForType can first resolve
 * each URL through the UrlResolver when the resolveUrls flag is on, and it delivers every result
 * to a PingResultCallback on the default executor.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

public final class EventReporter {
    public final ReportingConfig config;
    public final EventQueue eventQueue;
    public final SessionInfo sessionInfo;
    public final EventUploader uploader;
    public final UrlResolver scheduler;
    public final EventStorage storage;

    public final void logEvents(List list) {
        for (String url : (List<String>) list) {
            // Every URL in the batch is reported with the fixed type 2.
            logEvent(url, 2);
        }
    }

    public final void logEvent(String url, int type) {
        if (this.config.useEventQueue) {
            // The clock service is only null-checked; the timestamp itself comes from
            // System.currentTimeMillis.
            Objects.requireNonNull(ServiceRegistry.instance.clock);
            long l = System.currentTimeMillis();
            String sessionId = this.sessionInfo.sessionId;
            QueuedEvent event = new QueuedEvent(l, sessionId, url, type);
            this.eventQueue.enqueue(event);
            return;
        }
        // The direct path ignores type, and only the URL and storage reach the uploader.
        this.uploader.upload(url, this.storage);
    }

    public final void logEventsForType(List list, int type) {
        for (String url : (List<String>) list) {
            ConfigFlag resolveUrls = ConfigFlags.resolveUrls;
            // With the flag off, the URL is wrapped in an already-completed future so both paths
            // share the same callback and executor.
            FutureUtils.addCallback(((Boolean) FlagRegistry.instance.values.get(resolveUrls)).booleanValue()
                    ? this.scheduler.resolve(url, AdClientContext.instance.clientInfo)
                    : FutureUtils.immediate(url), new PingResultCallback(this, type), AdExecutors.DEFAULT);
        }
    }

    public EventReporter(EventQueue eventQueue, EventUploader uploader, ReportingConfig config, SessionInfo sessionInfo, UrlResolver scheduler, EventStorage storage) {
        this.config = config;
        this.sessionInfo = sessionInfo;
        this.eventQueue = eventQueue;
        this.uploader = uploader;
        this.scheduler = scheduler;
        this.storage = storage;
    }
}
