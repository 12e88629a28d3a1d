/*
 * Gson reads these by constant name, so the JSON must spell them exactly.
 */
package unnamed

/** State of a Sport match. */
enum class SportStatus {
    UPCOMING,
    LIVE,
    ENDED,
}
