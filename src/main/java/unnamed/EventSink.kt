/*
 * Single-method callback interface that takes one event of any type, which may be null.
 */
package unnamed

/** Receives events one at a time. */
interface EventSink {
    fun accept(event: Any?)
}
