/*
 * The two overloads differ only in whether a value is handed to the new copy along with its
 * completion.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A suspend block that can create a fresh, unstarted copy of itself bound to a completion. */
interface RestartableContinuation {
    fun create(completion: Continuation<*>): Continuation<Any?>

    fun create(value: Any?, completion: Continuation<*>): Continuation<Any?>
}
