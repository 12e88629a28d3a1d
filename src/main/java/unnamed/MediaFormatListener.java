package unnamed;

import android.media.MediaFormat;

/**
 * Receives a track's format change with its time and sequence number.
 */
public interface MediaFormatListener {
    void onMediaFormat(long timeNs, long sequenceNumber, TrackFormat codec, MediaFormat mediaFormat);
}
