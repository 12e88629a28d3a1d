/*
 * Read-only id and display name that every source implementation must supply.
 */
package unnamed

/** A content source as the screens see it. */
interface SourceConfig {
    val id: Long
    val name: String
}
