/*
 * Lets a holder stop a pending request through its single cancel call.
 */
package unnamed

/** A request that can be cancelled. */
interface CancelToken {
    fun cancel()
}
