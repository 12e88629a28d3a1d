package unnamed;

/**
 * Sink that receives a track's format, sample bytes and per-sample metadata.
 */
public interface SampleOutput {

    void setFormat(SampleFormat sampleFormat);

    int readSample(DataInput dataInput, int i, boolean z);

    void appendTail(SampleData sampleData, int i);

    int readData(DataInput dataInput, int i, boolean z);

    void appendData(SampleData sampleData, int i);

    void writeSampleMetadata(long j, int i, int i2, int i3, CryptoInfo cryptoInfo);
}
