/*
 * A null input becomes an empty string before normalising, so any input gives a string.
 */
package unnamed

/**
 * Normalises a title the way the detail screens make their search keyword (SearchHelper.normalizeKeyword),
 * so a title found on another site can be matched against the keyword.
 */
object TextNormalizer {
    @JvmStatic
    fun normalize(text: String?): String = SearchHelper.normalizeKeyword(text ?: "")
}
