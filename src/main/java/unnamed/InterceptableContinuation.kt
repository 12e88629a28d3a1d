/*
 * Single method giving a continuation wrapped for dispatch by its context's interceptor.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A continuation that can be wrapped by the dispatcher of its context. */
interface InterceptableContinuation {
    fun intercepted(): Continuation<Any?>
}
