/*
 * Reads the image type of an image behind a rewindable file descriptor; c.e casts its callback to
 * this class and calls a once per parser. Each call rewinds the descriptor, reads it through a
 * buffered stream that borrows its buffer from the shared ArrayPool, then releases the buffer and
 * rewinds again, even when the parser throws.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class a implements c.b {
    public final ParcelFileDescriptorRewinder a;
    public final ArrayPool b;

    public a(ParcelFileDescriptorRewinder rewinder, ArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    // Reads the image type from the file descriptor and rewinds it again afterwards.
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream is = null;
        try {
            is = new RecyclableBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getType(is);
        } finally {
            if (is != null) {
                // Returns the borrowed buffer to the pool; skipped when the stream was never
                // built.
                is.release();
            }
            this.a.rewindAndGet();
        }
    }
}
