package unnamed

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType

/** Parses content types (OkHttp MediaType). */
object ContentTypes {
    /** Throws IllegalArgumentException when the text is not a well-formed content type. */
    @JvmStatic
    fun parse(text: String): MediaType = text.toMediaType()
}
