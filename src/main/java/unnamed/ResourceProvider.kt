/*
 * Implementations decide how the two parts combine.
 */
package unnamed

/** Resolves a name from two parts; null when it has none. */
interface ResourceProvider {
    fun resolveName(first: String, second: String): String?
}
