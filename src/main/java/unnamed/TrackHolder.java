/*
 * Immutable holder for playback info, a track selection and timeline data. The two getters return
 * the stored playback info and timeline; the selection is reached only through its public field.
 */
package unnamed;

public final class TrackHolder extends TrackHolderBase {
    public final DefaultPlaybackInfo playbackInfo;
    public final TrackSelection selection;
    public final TimelineData timeline;

    public TrackHolder(DefaultPlaybackInfo playbackInfo, TrackSelection selection, TimelineData timeline) {
        this.playbackInfo = playbackInfo;
        this.selection = selection;
        this.timeline = timeline;
    }

    @Override
    public final PlaybackInfo getPlaybackInfo() {

        return playbackInfo;
    }

    @Override
    public final TimelineData getTimeline() {

        return timeline;
    }

}
