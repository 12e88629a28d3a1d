/*
 * normalizeKeyword replaces each ASCII or full-width bracket pair, together with its contents, by
 * a space, collapses runs of whitespace and trims the result.
 */
package unnamed

/** Search keyword helpers of the detail screens. */
object SearchHelper {
    private val BRACKETS = Regex("[(\\[（【《][^)\\]）】》]*[)\\]）】》]")
    private val SPACES = Regex("\\s+")

    /** The title as a search keyword: bracketed notes such as "(2023)" or "[HD]" removed, spaces collapsed. */
    @JvmStatic
    fun normalizeKeyword(title: String): String {
        val plain = title.replace(BRACKETS, " ").replace(SPACES, " ").trim()
        // A title made only of bracketed notes, such as (Trailer), would come out empty, so the
        // trimmed original is returned instead.
        return plain.ifEmpty { title.trim() }
    }
}
