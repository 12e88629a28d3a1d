/*
 * An okio Source that inflates a DEFLATE stream. Each read hands the inflater the head segment of
 * the buffered source, inflates straight into the sink's tail segment, then skips exactly the
 * bytes the inflater used. bytesInBuffer records how many bytes of that head segment were handed
 * over, so the consumed count can be worked out from getRemaining. read returns -1 when the
 * inflater finishes or needs a dictionary, and throws EOFException if the source runs out first.
 * close ends the inflater and closes the source, only on the first call.
 */
package unnamed;

import java.io.EOFException;
import java.io.IOException;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import kotlin.jvm.internal.Intrinsics;
import okio.Buffer;
import okio.BufferedSource;
import okio.Okio;
import okio.Segment;
import okio.SegmentPool;
import okio.Source;
import okio.Timeout;

public final class InflaterSource implements Source {
    public final BufferedSource source;
    public final Inflater inflater;
    public int bytesInBuffer;
    public boolean closed;

    @Override
    public final long read(Buffer sink, long byteCount) {
        try {
            Intrinsics.checkParameterIsNotNull(sink, "sink");
            // A negative byteCount skips the loop and reaches the IllegalArgumentException below.
            while (byteCount >= 0L) {
                if (this.closed) {
                    throw new IllegalStateException("closed".toString());
                }
                long bytesInflated;
                // A byteCount of zero inflates nothing and goes on to the finished and exhausted
                // checks.
                if (byteCount != 0L) {
                    try {
                        Segment tail = sink.writableSegment$okio(1);
                        // Writes at most the free space in the 8192-byte tail segment. For
                        // example, limit 8000 and byteCount 1000 allow 192 bytes.
                        int toRead = (int)Math.min(byteCount, 8192 - tail.limit);
                        // New input is given only once the inflater has used up the previous
                        // batch, and only one head segment at a time.
                        if (this.inflater.needsInput() && !this.source.exhausted()) {
                            Segment head = this.source.getBuffer().head;
                            Intrinsics.checkNotNull(head);
                            this.bytesInBuffer = head.limit - head.pos;
                            this.inflater.setInput(head.data, head.pos, this.bytesInBuffer);
                        }

                        int inflated = this.inflater.inflate(tail.data, tail.limit, toRead);
                        int pending = this.bytesInBuffer;
                        if (pending != 0) {
                            // Example: 500 bytes handed over and 120 left after inflating means
                            // 380 are skipped from the source, and bytesInBuffer becomes 120.
                            int consumed = pending - this.inflater.getRemaining();
                            this.bytesInBuffer -= consumed;
                            this.source.skip(consumed);
                        }

                        if (inflated > 0) {
                            tail.limit += inflated;
                            sink.setSize$okio(sink.size() + (long) inflated);
                            bytesInflated = (long) inflated;
                        } else {
                            // A tail segment left empty by this read is removed from the sink and
                            // recycled to the pool.
                            if (tail.pos == tail.limit) {
                                sink.head = tail.pop();
                                SegmentPool.recycle(tail);
                            }
                            bytesInflated = 0L;
                        }
                    } catch (DataFormatException e) {
                        // Corrupt compressed data surfaces as an IOException.
                        throw new IOException(e);
                    }
                } else {
                    bytesInflated = 0L;
                }

                if (bytesInflated > 0L) {
                    return bytesInflated;
                }
                // With no output, a finished or dictionary-needing inflater ends the stream.
                // Otherwise the loop repeats to fetch more input.
                if (this.inflater.finished() || this.inflater.needsDictionary()) {
                    return -1L;
                }
                if (this.source.exhausted()) {
                    throw new EOFException("source exhausted prematurely");
                }
            }
            String message = "byteCount < 0: " + byteCount;
            throw new IllegalArgumentException(message.toString());
        } catch (Throwable e) {
            // Rethrows every throwable unchanged, including checked IOExceptions that read does
            // not declare.
            throw rethrowUnchecked(e);
        }
    }

    @Override
    public final Timeout timeout() {
        return this.source.timeout();
    }

    @Override
    public final void close() throws IOException {
        // The closed flag makes a second close a no-op and makes later reads throw
        // IllegalStateException.
        if (!this.closed) {
            this.inflater.end();
            this.closed = true;
            this.source.close();
        }
    }

    public InflaterSource(Source source, Inflater inflater) {
        // A raw source is buffered because read needs access to its head segment.
        BufferedSource buffered = Okio.buffer(source);
        this.source = buffered;
        this.inflater = inflater;
    }

    public InflaterSource(BufferedSource source, Inflater inflater) {
        this.source = source;
        this.inflater = inflater;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
