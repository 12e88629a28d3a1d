/*
 * Exposes an okio Buffer as a java.io OutputStream, so code that writes to streams appends its
 * bytes straight into the buffer.
 */
package unnamed;

import java.io.OutputStream;
import okio.Buffer;
import kotlin.jvm.internal.Intrinsics;

public final class BufferOutputStream extends OutputStream {
    public final Buffer buffer;

    public BufferOutputStream(Buffer buffer) {
        this.buffer = buffer;
    }

    /**
     * Close and flush do nothing because the bytes already sit in the in-memory buffer, which
     * stays usable after close.
     */
    @Override
    public final void close() {
    }

    @Override
    public final void flush() {
    }

    @Override
    public final String toString() {
        return this.buffer + ".outputStream()";
    }

    @Override
    public final void write(int value) {
        this.buffer.writeByte(value);
    }

    @Override
    public final void write(byte[] data, int offset, int length) {
        Intrinsics.checkNotNullParameter(data, "data");
        this.buffer.write(data, offset, length);
    }
}
