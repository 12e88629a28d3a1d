/*
 * Receives one track's output: its Format, sample bytes read from a DataReader or appended from a
 * ParsableByteArray, and per-sample metadata made of a long, three ints and optional CryptoData.
 * Both read methods may throw IOException.
 */
package unnamed;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.extractor.TrackOutput.CryptoData;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.IOException;

public interface SampleOutput {

    void setFormat(Format sampleFormat);

    int readSample(DataReader dataInput, int i, boolean z) throws IOException;

    void appendTail(ParsableByteArray sampleData, int i);

    int readData(DataReader dataInput, int i, boolean z) throws IOException;

    void appendData(ParsableByteArray sampleData, int i);

    void writeSampleMetadata(long j, int i, int i2, int i3, CryptoData cryptoInfo);
}
