/*
 * Asks a list of header parsers, in list order, for an image's orientation or type and returns the
 * first answer that is not the unknown value, -1 or UNKNOWN. Stream and buffer sources are reset
 * between parsers so that each parser reads from the start. File-descriptor sources leave the
 * rewinding to the a and b readers. A null source returns the unknown value at once, and an empty
 * parser list also ends with it.
 */
package com.bumptech.glide.load;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.util.ByteBufferUtil;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

public final class c {
    /**
     * Example: if the parsers return -1 and then 6, reset undoes the first parser's reads and the
     * method returns 6 from the second.
     */
    public static int a(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }
        // mark and reset need mark support, so a stream without it is wrapped in a pooled buffered
        // stream that keeps the bytes read since the mark.
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Each parser reads from the start of the stream.
        is.mark(5242880);
        for (ImageHeaderParser parser : parsers) {
            try {
                int orientation = parser.getOrientation(is, byteArrayPool);
                if (orientation != -1) {
                    return orientation;
                }
            } finally {
                is.reset();
            }
        }
        return -1;
    }

    public interface a {}

    /**
     * Orientation lookup for file descriptors: each call to b's reader rewinds the descriptor
     * itself, so no mark is needed.
     */
    public static int b(List<ImageHeaderParser> parsers, a callback) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            // The callback is always the file descriptor orientation reader.
            int currentOrientation = ((com.bumptech.glide.load.b) callback).a(parser);
            if (currentOrientation != -1) {
                return currentOrientation;
            }
        }
        return -1;
    }

    public interface b {}

    public static ImageHeaderParser.ImageType c(List<ImageHeaderParser> parsers, InputStream is, ArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        if (!is.markSupported()) {
            is = new RecyclableBufferedInputStream(is, byteArrayPool);
        }
        // Each parser reads from the start of the stream.
        is.mark(5242880);
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(is);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                is.reset();
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    /**
     * Works on the caller's buffer in place and rewinds it after every parser, including the one
     * that found the type, so the caller gets it back rewound.
     */
    public static ImageHeaderParser.ImageType d(List<ImageHeaderParser> parsers, ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageHeaderParser.ImageType.UNKNOWN;
        }
        for (ImageHeaderParser parser : parsers) {
            try {
                ImageHeaderParser.ImageType type = parser.getType(buffer);
                if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                    return type;
                }
            } finally {
                ByteBufferUtil.rewind(buffer);
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }

    public static ImageHeaderParser.ImageType e(List<ImageHeaderParser> parsers, b callback) throws IOException {
        for (ImageHeaderParser parser : parsers) {
            // The callback is always the file descriptor image type reader.
            ImageHeaderParser.ImageType type = ((com.bumptech.glide.load.a) callback).a(parser);
            if (type != ImageHeaderParser.ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser.ImageType.UNKNOWN;
    }
}
