/*
 * Read-only player interface with listener callbacks and two value types. Commands wraps a
 * FlagBits set of command numbers and is built with CommandsBuilder, either by copying another set
 * or by adding commands when a condition holds. PositionInfo is an immutable snapshot of a
 * playback position that compares by value. Listener declares the event callbacks, and the
 * interface methods query state such as position, duration, media item indices and timeline.
 */
package unnamed;

import android.util.SparseBooleanArray;

import java.util.Arrays;
import java.util.List;
import com.google.android.gms.common.internal.Preconditions;

public interface PlayerApi {

    final class Commands implements BundleSource {
        public static final Commands EMPTY;

        public final FlagBits flags;

        static {
            // EMPTY wraps a new SparseBooleanArray that has nothing added, so it holds no
            // commands.
            SparseBooleanArray array = new SparseBooleanArray();
            Preconditions.checkState(!false);
            EMPTY = new Commands(new FlagBits(array));
        }

        public Commands(FlagBits flags)
        {
            this.flags = flags;
        }

        public static final class CommandsBuilder {

            /**
             * Collects command numbers until build is called.
             */
            public final FlagBits.Builder builder;

            public CommandsBuilder() {
                this.builder = new FlagBits.Builder();
            }

            public final CommandsBuilder addAllCommands(Commands commands) {
                FlagBits.Builder builder = this.builder;
                FlagBits flags = commands.flags;
                // Walks the other set by index from 0 to size - 1 and adds each command to this
                // builder.
                for (int i = 0; i < flags.size(); i++) {
                    builder.add(flags.get(i));
                }
                return this;
            }

            /**
             * Adds the command only when the condition is true; for example, addIf(5, false)
             * leaves the builder unchanged.
             */
            public final CommandsBuilder addIf(int command, boolean condition) {
                if (condition) {
                    builder.add(command);
                }
                return this;
            }

            public final Commands build() {
                // Each call wraps whatever the underlying builder produces from its current
                // contents.
                return new Commands(this.builder.build());
            }
        }

        @Override
        public final boolean equals(Object obj) {
            // Two sets are equal when their FlagBits are equal; hashCode uses the same field, so
            // the two methods agree.
            if (obj == this) {
                return true;
            } else if (!(obj instanceof Commands)) {
                return false;
            } else {
                Commands otherCommands = (Commands)obj;
                return flags.equals(otherCommands.flags);
            }
        }

        @Override
        public final int hashCode() {
            return flags.hashCode();
        }
    }

    /**
     * Every method here is abstract, so an implementer must provide all of them, the deprecated
     * ones included.
     */
    interface Listener {

        void onPlaybackStateChanged(int aux);

        void onEvents();

        void onPlaybackParametersChanged(PlaybackParams playbackParameters);

        void onPlaybackParamsUpdated(PlaybackParams playbackParameters);

        void onIsLoadingChanged(boolean loading);

        void onIsPlayingChanged();

        void onRepeatModeChanged(int repeatMode);

        void onShuffleChanged(boolean shuffleModeEnabled);

        void onVolumeChanged(float volume);

        void onAudioAttributesChanged(Commands commands);

        void onSkipSilenceChanged(boolean skipSilenceEnabled);

        void onVideoSizeChanged(VideoDimensions videoSize);

        void onSeekProcessed();

        void onPlayWhenReadyChanged(int  aux1,boolean playWhenReady);

        @Deprecated
        void onPlayerStateChangedLegacy(boolean  playWhenReady,int playbackState);

        /**
         * Takes the same parameters as the deprecated legacy variant above, and both must be
         * implemented.
         */
        void onPlayerStateChanged(boolean playWhenReady, int playbackState);

        void onPlaybackSuppressionChanged(int reason);

        @Deprecated
        void onLegacyUpdate();

        @Deprecated
        void onLegacyReset();

        @Deprecated
        void onLegacyRefresh();

        void onTracksChanged(TrackGroups tracks);

        void onTimelineChanged(MediaEntry timeline, int reason);

        void onSurfaceSizeChanged(int width, int height);

        void onPlayerError(PlayerError error);

        void onPositionDiscontinuity(int reason);

        void onPlayerErrorChanged(PlayerErrorState error);

        void onMetadata(StreamMetadata metadata);

        void onCues(CueSet cues);

        void onDeviceInfoChanged(PlaybackDeviceInfo deviceInfo);

        @Deprecated
        void onCuesList(List<SubtitleCue> cues);

        /**
         * Overload of the single-argument onPositionDiscontinuity that also passes the positions
         * before and after the jump.
         */
        void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason);
    }

    /**
     * Immutable snapshot of one playback position: window and period identity, media item,
     * position and content position in milliseconds, and ad indices.
     */
    final class PositionInfo implements BundleSource {

        public final Object windowUid;
        public final int windowIndex;

        public final MediaEntry mediaItem;
        public final Object periodUid;

        public final int periodIndex;
        public final int adGroupIndex;
        public final int adIndexInAdGroup;
        public final long positionMs;
        public final long contentPositionMs;

        static {
            // Reading PositionInfoFactory.INSTANCE here makes that class initialize when
            // PositionInfo does.
            PositionInfoFactory creator = PositionInfoFactory.INSTANCE;
        }

        /**
         * Takes positionMs and contentPositionMs before the two ad indices, which is not the order
         * the fields are declared in.
         */
        public PositionInfo(Object windowUid, int windowIndex, MediaEntry mediaItem, Object periodUid, int periodIndex, long positionMs, long contentPositionMs, int adGroupIndex, int adIndexInAdGroup) {
            this.windowUid = windowUid;
            this.windowIndex = windowIndex;
            this.mediaItem = mediaItem;
            this.periodUid = periodUid;
            this.periodIndex = periodIndex;

            this.positionMs = positionMs;
            this.contentPositionMs = contentPositionMs;

            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            } else if (obj != null && PositionInfo.class == obj.getClass()) {
                PositionInfo that = (PositionInfo)obj;
                // The six primitive fields compare with ==, and the three object fields go through
                // AppUtilities.equalsNullSafe.
                return this.windowIndex == that.windowIndex
                        && this.periodIndex == that.periodIndex
                        && this.positionMs == that.positionMs
                        && this.contentPositionMs == that.contentPositionMs
                        && this.adGroupIndex == that.adGroupIndex
                        && this.adIndexInAdGroup == that.adIndexInAdGroup
                        && AppUtilities.equalsNullSafe(this.windowUid, that.windowUid)
                        && AppUtilities.equalsNullSafe(this.periodUid, that.periodUid)
                        && AppUtilities.equalsNullSafe(this.mediaItem, that.mediaItem);
            } else {
                return false;
            }
        }

        @Override
        public final int hashCode() {
            // Hashes the same nine fields that equals compares, boxing the primitives, so equal
            // snapshots hash alike.
            return Arrays.hashCode(
                    new Object[] {
                            this.windowUid,
                            this.windowIndex,
                            this.mediaItem,
                            this.periodUid,
                            this.periodIndex,
                            this.positionMs,
                            this.contentPositionMs,
                            this.adGroupIndex,
                            this.adIndexInAdGroup
                    });
        }

        /**
         * Radix 36 uses the digits 0-9 and then a-z, so 35 gives "z", 36 gives "10", and negative
         * numbers keep their minus sign.
         */
        public static String intToStringRadix36(int i) {
            return Integer.toString(i, 36);
        }
    }

    boolean isPlayable();

    boolean isPlaying();

    long getBufferedPosition();

    boolean isLoading();

    int getRepeatMode();

    boolean isShuffleEnabled();

    int getPlaybackState();

    PlaybackParams getPlaybackParameters();

    long getCurrentPosition();

    long getDuration();

    boolean isPlayingAd();

    int getCurrentAdIndex();

    TrackGroups getTrackSelections();

    boolean hasNextMediaItem();

    int getCurrentMediaItemIndex();

    int getMediaItemCount();

    boolean hasPreviousMediaItem();

    int getVolumeLevel();

    PlayerTimeline getCurrentTimeline();

}
