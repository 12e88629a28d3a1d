/*
 * Extractor that treats the whole input as one sample. init registers a single track with the
 * given MIME type (one channel, sample rate 1), ends track setup and marks the stream as
 * unseekable. read copies input into that track in chunks of up to 1024 bytes until the input
 * ends, then writes one sample's metadata covering every byte. state is 0 before init, 1 while
 * reading and 2 once finished.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;
import java.util.Objects;

public final class StreamExtractor {
    public TrackOutput trackOutput;
    public int state;
    public int sampleSize;
    public ExtractorOutput output;

    /**
     * Peeks two bytes and compares them, as an unsigned 16-bit value, with magic.
     */
    public static final boolean checkSignature(ExtractorInput input, int magic) throws IOException {
        ParsableByteArray byteArray = new ParsableByteArray(2);
        byte[] data = byteArray.getData();
        input.peekFully(data, 0, 2, false);
        // Peeking leaves the read position unchanged. For example, the bytes 0x12 0x34 read as
        // 4660.
        return byteArray.readUnsignedShort() == magic;
    }

    public final int read(ExtractorInput input) throws IOException {
        switch(this.state) {
            case 0: throw new IllegalStateException();
            case 1:
                TrackOutput track = this.trackOutput;
                Objects.requireNonNull(track);

                // allowEndOfInput is true, so the end of input returns -1 instead of throwing.
                int length = track.sampleData(input, 1024, true);
                if (length == -1) {
                    this.state = 2;
                    // Example: reads of 1024, 1024 and 300 bytes followed by -1 give one sample of
                    // 2348 bytes at time 0.
                    this.trackOutput.sampleMetadata(0L, 1, this.sampleSize, 0, (TrackOutput.CryptoData)null);
                    this.sampleSize = 0;
                } else {
                    this.sampleSize += length;
                }
                // Returns 0 (continue) even on the call that hits the end; the next call returns
                // -1.
                return 0;
            case 2:
                return -1;
            default:
                throw new IllegalStateException();
        }
    }

    public final void init(ExtractorOutput output, String mime) {
        this.output = output;
        this.trackOutput = this.output.track(1024, 4);
        Format.Builder builder = new Format.Builder();
        builder.setSampleMimeType(mime);
        builder.setChannelCount(1);
        builder.setSampleRate(1);
        TrackOutput track = this.trackOutput;
        track.format(builder.build());
        this.output.endTracks();
        this.output.seekMap(new SeekMap.Unseekable(-9223372036854775807L));
        this.state = 1;
    }

    public final void seek(long position) {
        // Seeking to 0, or any seek while still reading, resets the byte count. A nonzero seek
        // after the stream has finished leaves state at 2.
        if (position == 0L || this.state == 1) {
            this.state = 1;
            this.sampleSize = 0;
        }
    }
}
