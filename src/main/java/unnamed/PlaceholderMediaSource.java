/*
 * Wraps one child media source and publishes a placeholder timeline, built from its media item,
 * until the child reports a real one, so a period can be requested before the child is prepared.
 * createPeriod either creates the child period at once, when a real timeline is already set, or
 * parks it in pendingPeriod and prepares the child. onChildSourceInfoRefreshed then swaps in the
 * child's timeline, resolves the start position, maps the placeholder period uid to the real one
 * and creates the parked period. translateMediaPeriodId reverses that uid mapping for ids coming
 * back from the child.
 */
package unnamed;

import android.util.Pair;

import java.util.Objects;
import com.google.android.gms.common.internal.Preconditions;

public final class PlaceholderMediaSource extends BaseMediaSource {
    /**
     * When true, the child is prepared on the first createPeriod call instead of in
     * prepareSourceInternal.
     */
    public final boolean lazyPrepare;
    public final MediaSource mediaSource;
    public final TimelineWindow window = new TimelineWindow();
    public final TimelinePeriod period = new TimelinePeriod();
    public PlaceholderTimeline timeline;
    public PendingMediaPeriod pendingPeriod;
    /**
     * sourcePrepared stops the child from being prepared twice, and timelineSet means a child
     * timeline has arrived since the last reset. seenTimeline is never cleared, so later timelines
     * are wrapped and keep the recorded uid replacements.
     */
    public boolean sourcePrepared;
    public boolean seenTimeline;
    public boolean timelineSet;

    public PlaceholderMediaSource(MediaSource mediaSource, boolean lazy) {
        this.mediaSource = mediaSource;
        boolean lazyPrepare;
        if (lazy) {
            mediaSource.maybeThrowPrepareError();
            lazyPrepare = true;
        } else {
            lazyPrepare = false;
        }
        this.lazyPrepare = lazyPrepare;
        mediaSource.maybeThrowSourceInfoRefreshError();
        MediaItem mediaItem = mediaSource.getMediaItem();
        // Until the child reports, the timeline is a placeholder derived only from the media item,
        // using fixed window and period uids.
        this.timeline = new PlaceholderTimeline(
                new PlaceholderItemTimeline(mediaItem), TimelineWindow.SINGLE_WINDOW_UID, PlaceholderTimeline.PLACEHOLDER_PERIOD_UID);
    }

    @Override
    public final MediaItem getMediaItem() {
        return mediaSource.getMediaItem();
    }

    @Override
    public final void prepareSourceInternal(TransferListener mediaTransferListener) {
        this.transferListener = mediaTransferListener;
        this.eventHandler = HandlerUtil.createHandlerForCurrentLooper();
        // With eager preparation the child is prepared here and sourcePrepared is set, so
        // createPeriod will not prepare it again.
        if (!lazyPrepare) {
            sourcePrepared = true;
            prepareChildSource(/* id= */ null, mediaSource);
        }
    }

    @Override
    public final void maybeThrowSourceInfoRefreshError() {
        mediaSource.maybeThrowSourceInfoRefreshError();
    }

    @Override
    public final void releasePeriod(MediaPeriod mediaPeriod) {
        // A child period exists only after the parked period was created against a real id.
        // Dropping the pendingPeriod reference stops a later refresh from creating into a released
        // period.
        PendingMediaPeriod mediaPeriodInfo = (PendingMediaPeriod) mediaPeriod;
        MediaPeriod childPeriod = mediaPeriodInfo.mediaPeriod;
        if (childPeriod != null) {
            MediaSource source = mediaPeriodInfo.mediaSource;
            Objects.requireNonNull(source);
            source.releasePeriod(childPeriod);
        }
        if (mediaPeriod == pendingPeriod) {
            pendingPeriod = null;
        }
    }

    @Override
    public final void updateMediaItem(MediaItem mediaItem) {
        // Once a child timeline has been seen, the wrapped timeline is kept and only its media
        // item is replaced; before that, the placeholder is rebuilt from the new item. The child
        // is told in both cases.
        if (seenTimeline) {
            this.timeline = this.timeline.withTimeline(new UpdatedItemTimeline(this.timeline.wrappedTimeline, mediaItem));
        } else {
            this.timeline = new PlaceholderTimeline(
                    new PlaceholderItemTimeline(mediaItem), TimelineWindow.SINGLE_WINDOW_UID, PlaceholderTimeline.PLACEHOLDER_PERIOD_UID);
        }
        mediaSource.updateMediaItem(mediaItem);
    }

    @Override
    public final void releaseSourceInternal() {
    }

    @Override
    public final MediaPeriodId translateMediaPeriodId(Object id, MediaPeriodId mediaPeriodId) {
        // This reverses the mapping in createPeriod, so the player keeps seeing the uid it asked
        // for.
        Object replacedPeriodUid = this.timeline.replacedPeriodUid;
        Object periodUid = mediaPeriodId.periodUid;
        // the child's real uid is reported as the placeholder uid
        return mediaPeriodId.copyWithPeriodUid(
                replacedPeriodUid != null && replacedPeriodUid.equals(periodUid)
                        ? PlaceholderTimeline.PLACEHOLDER_PERIOD_UID
                        : periodUid);
    }

    @Override
    public final long translatePosition(
           Object id, long positionMs) {
        return positionMs;
    }

    @Override
    public final void resetState() {
        // Clearing both flags makes the next prepare or createPeriod prepare the child again and
        // wait for a fresh timeline.
        timelineSet = false;
        sourcePrepared = false;
        super.resetState();
    }

    @Override
    public final void maybeThrowPrepareError() {
        mediaSource.maybeThrowPrepareError();
    }

    @Override
    public final void disposePeriodState(Object periodState) {
        // Placeholder has no other prepared children.
    }

    @Override
    public final PendingMediaPeriod createPeriod(
            MediaPeriodId id, Allocator allocator, long startPositionUs) {
        PendingMediaPeriod mediaPeriodInfo =
                new PendingMediaPeriod(id, allocator, startPositionUs);
        // A new PendingMediaPeriod must not have a child source yet; the source is attached here
        // so releasePeriod can find it.
        Preconditions.checkState(mediaPeriodInfo.mediaSource == null);
        mediaPeriodInfo.mediaSource = mediaSource;
        if (timelineSet) {
            Object newPeriodUid =
                    id.periodUid;
            // For example, a request for the placeholder period uid, made after the child reported
            // its own uid, reaches the child with the real uid.
            if (timeline.replacedPeriodUid != null
                    && newPeriodUid.equals(PlaceholderTimeline.PLACEHOLDER_PERIOD_UID)) {
                newPeriodUid = timeline.replacedPeriodUid;
            }
            mediaPeriodInfo.createPeriod(id.copyWithPeriodUid(newPeriodUid));
        } else {
            // Without a child timeline the period is parked, and the child is prepared now if lazy
            // preparation deferred it.
            pendingPeriod = mediaPeriodInfo;
            if (!sourcePrepared) {
                sourcePrepared = true;
                prepareChildSource(/* id= */ null, mediaSource);
            }
        }
        return mediaPeriodInfo;
    }

    @Override
    public final void onChildSourceInfoRefreshed(
            Object id, MediaSource mediaSource, Timeline newTimeline) {
        MediaPeriodId loadingUnpreparedMediaPeriodId;
        // Later refreshes only wrap the new timeline and clamp the parked period's position
        // against it again.
        if (timelineSet) {
            this.timeline = this.timeline.withTimeline(newTimeline);
            PendingMediaPeriod pendingPeriod = this.pendingPeriod;
            if (pendingPeriod != null) {
                adjustPendingPosition(pendingPeriod.adjustedPositionUs);
            }
            loadingUnpreparedMediaPeriodId = null;
        } else if (newTimeline.isEmpty()) {
            this.timeline =
                    seenTimeline
                            ? this.timeline.withTimeline(newTimeline)
                            : new PlaceholderTimeline(
                            newTimeline, TimelineWindow.SINGLE_WINDOW_UID, PlaceholderTimeline.PLACEHOLDER_PERIOD_UID);
            loadingUnpreparedMediaPeriodId = null;
        } else {
            // On the first non-empty timeline, start from window 0's uid and default position as
            // reported by the new timeline.
            newTimeline.getWindow(/* windowIndex= */ 0, window, 0L);
            Object windowUid = window.uid;
            long defaultPosition = window.defaultPositionUs;

            PendingMediaPeriod mediaPeriodInfo = this.pendingPeriod;
            if (mediaPeriodInfo != null) {
                // The parked period's prepare position plus its period's offset in the window is
                // compared with the placeholder window's default position.
                long preparePosition = mediaPeriodInfo.preparePositionUs;
                this.timeline.getPeriodByUid(mediaPeriodInfo.id.periodUid, period);
                preparePosition += period.positionInWindowUs;
                this.timeline.getWindow(/* windowIndex= */ 0, window, 0L);
                // a prepare position other than the placeholder's default is a seek to keep
                if (preparePosition != window.defaultPositionUs) {
                    defaultPosition = preparePosition;
                }
            }
            Pair periodResult =
                    newTimeline.getPeriodPosition(
                            window, period, /* windowIndex= */ 0, defaultPosition);
            Object periodUid = periodResult.first;
            long windowPosition = (Long) periodResult.second;

            // On first arrival, the placeholder records the real window and period uids as
            // replacements for its fixed ones.
            this.timeline =
                    seenTimeline
                            ? this.timeline.withTimeline(newTimeline)
                            : new PlaceholderTimeline(newTimeline, windowUid, periodUid);
            PendingMediaPeriod pending = this.pendingPeriod;
            if (pending != null) {
                adjustPendingPosition(windowPosition);
                MediaPeriodId oldMediaPeriodId = pending.id;
                Object newPeriodUid =
                        oldMediaPeriodId.periodUid;
                if (this.timeline.replacedPeriodUid != null
                        && newPeriodUid.equals(PlaceholderTimeline.PLACEHOLDER_PERIOD_UID)) {
                    newPeriodUid = this.timeline.replacedPeriodUid;
                }
                loadingUnpreparedMediaPeriodId = oldMediaPeriodId.copyWithPeriodUid(newPeriodUid);
            } else {
                loadingUnpreparedMediaPeriodId = null;
            }
        }
        // The flags are set and the new timeline is published before the parked period is created
        // against its real id.
        seenTimeline = true;
        timelineSet = true;
        refreshSourceInfo(this.timeline);
        if (loadingUnpreparedMediaPeriodId != null) {
            PendingMediaPeriod pendingPeriod = this.pendingPeriod;
            Objects.requireNonNull(pendingPeriod);
            pendingPeriod.createPeriod(loadingUnpreparedMediaPeriodId);
        }
    }

    public final void adjustPendingPosition(long adjustedPositionUs) {
        PendingMediaPeriod pendingPeriod = this.pendingPeriod;
        // If the timeline does not contain the period uid, the position is left as it was.
        int periodIndex = this.timeline.getIndexOfPeriod(pendingPeriod.id.periodUid);
        if (periodIndex == -1) {
            return;
        }
        PlaceholderTimeline timeline = this.timeline;
        TimelinePeriod period = this.period;
        timeline.getPeriod(periodIndex, period, false);
        // For example, with a duration of 10000000, a request of 12000000 gives 9999999 and
        // 5000000 stays as it is; a duration of 0 gives 0.
        long durationUs = period.durationUs;
        // keep the position inside a known period duration
        pendingPeriod.adjustedPositionUs =
                durationUs != -9223372036854775807L && adjustedPositionUs >= durationUs
                        ? Math.max(0L, durationUs - 1L)
                        : adjustedPositionUs;
    }
}
