package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.FileInputStream;
import java.io.IOException;

import unnamed.ByteArrayPool;
import unnamed.PooledBufferedInputStream;

public final class b implements c.a {
    public final ParcelFileDescriptorRewinder a;
    public final ByteArrayPool b;

    public b(ParcelFileDescriptorRewinder rewinder, ByteArrayPool arrayPool) {
        this.a = rewinder;
        this.b = arrayPool;
    }

    // Reads the orientation from the file descriptor and rewinds it again afterwards.
    public int a(ImageHeaderParser parser) throws IOException {
        // Rewound on entry so the parser reads from offset zero.
        PooledBufferedInputStream is = null;
        try {
            is = new PooledBufferedInputStream(new FileInputStream(this.a.rewindAndGet().getFileDescriptor()), this.b);
            // The same pool backs the stream and is handed to the parser.
            return parser.getOrientation(is, this.b);
        } finally {
            if (is != null) {
                is.release();
            }
            // Runs even when the parser throws, so the next parser also starts at offset zero.
            this.a.rewindAndGet();
        }
    }
}
