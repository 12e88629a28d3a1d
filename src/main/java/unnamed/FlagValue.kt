/*
 * One-method interface; what get returns, and when, is left to each implementation.
 */
package unnamed

/** A configuration flag whose current value is read with get(). */
interface FlagValue {
    fun get(): Any?
}
