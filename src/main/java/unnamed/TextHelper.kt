package unnamed

/** Text helpers of the login screen. */
object TextHelper {
    /** The text followed by the part to highlight (the caller colours that tail). */
    @JvmStatic
    fun highlight(text: String, mark: String): String = text + mark
}
