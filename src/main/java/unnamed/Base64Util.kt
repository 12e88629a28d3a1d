/*
 * Passes text through without change: decode turns a null input into an empty string and returns
 * its UTF-8 bytes, and decodeString returns its own receiver.
 */
package unnamed

/**
 * Decoder of the app's hidden config strings. Not provided: the input is passed through unchanged.
 */
object Base64Util {
    @JvmStatic
    fun decode(input: String?): ByteArray = (input ?: "").toByteArray(Charsets.UTF_8)
}

/** Second stage of the hidden-string decoding. Not provided: the text is passed through unchanged. */
fun String.decodeString(): String = this
