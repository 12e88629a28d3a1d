/*
 * Reduces a title to lowercase letters and digits so that variants compare equal; null gives an
 * empty string.
 */
package unnamed

import java.util.Locale

/** Normalises a video title for exact-match comparison: lower case, without spaces and punctuation. */
object TitleNormalizer {
    @JvmStatic
    fun normalize(title: String?): String {
        if (title == null) return ""
        return title.lowercase(Locale.ROOT).filter { it.isLetterOrDigit() }
    }
}
