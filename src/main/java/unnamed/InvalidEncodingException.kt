/*
 * IOException subtype for badly encoded input; invalidUtf8 builds one with a fixed message and is
 * static on the JVM.
 */
package unnamed

import java.io.IOException

/** Input bytes that are not valid in their encoding. */
open class InvalidEncodingException(message: String) : IOException(message) {
    companion object {
        @JvmStatic
        fun invalidUtf8() = InvalidEncodingException("Protocol message had invalid UTF-8.")
    }
}
