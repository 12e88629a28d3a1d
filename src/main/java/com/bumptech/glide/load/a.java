package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.ByteArrayPool;
import unnamed.PooledBufferedInputStream;

public final class a implements c.b {
    public final ParcelFileDescriptorRewinder a;
    public final ByteArrayPool b;

    public a(ParcelFileDescriptorRewinder rewinder, ByteArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    // Reads the image type from the file descriptor and rewinds it again afterwards.
    public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        // Rewound on entry so the parser reads from offset zero.
        PooledBufferedInputStream is = null;
        try {
            is = new PooledBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            return parser.getType(is);
        } finally {
            if (is != null) {
                // Returns the stream's buffer to the pool.
                is.release();
            }
            // Runs even when the parser throws, so the next parser also starts at offset zero.
            this.a.rewindAndGet();
        }
    }
}
