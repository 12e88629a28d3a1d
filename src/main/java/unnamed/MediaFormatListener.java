/*
 * Callback that receives a decoded media format together with its time in nanoseconds, a sequence
 * number and the matching Format.
 */
package unnamed;

import android.media.MediaFormat;

import com.google.android.exoplayer2.Format;

public interface MediaFormatListener {
    void onMediaFormat(long timeNs, long sequenceNumber, Format codec, MediaFormat mediaFormat);
}
